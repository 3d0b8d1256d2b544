/*
 * Runs static reflection lookups that find fields or methods by exact type, position or name, make
 * them accessible, and return the member, its value, or null when nothing matches. Field lookups
 * start from the object's runtime class and climb superclasses until they reach the given class,
 * or Object when that class is not an ancestor. Indexed lookups then count matching fields
 * declared in the class reached.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class ReflectionHelper {

   public static Object getFieldValueOfType(Object o, Class cl, Class type) {
      return getIndexedFieldValue(o, cl, type, 0);
   }

   /**
    * n is zero-based, and only fields whose declared type equals type exactly are counted; with
    * fields String a, int b, String c, n = 1 gives c's value. Counting follows getDeclaredFields
    * order, which the JDK leaves unspecified.
    */
   public static Object getIndexedFieldValue(Object o, Class clz, Class type, int n) {
      Class cl = o.getClass();

      while(!cl.equals(clz) && cl.getSuperclass() != null) {
         cl = cl.getSuperclass();
      }

      int i = 0;
      Field[] fields = cl.getDeclaredFields();
      int count = fields.length;

      for(int j = 0; j < count; ++j) {
         if(type.equals(fields[j].getType())) {
            if(i == n) {
               try {
                  fields[j].setAccessible(true);
                  return fields[j].get(o);
               } catch (IllegalAccessException e) {
                  ;
               }
            }

            ++i;
         }
      }

      return null;
   }

   /**
    * getFields reaches only public fields, inherited ones included, and a null name throws
    * NullPointerException.
    */
   public static Object getFieldValueByName(Object o, String name) {
      Field[] fields = o.getClass().getFields();
      int count = fields.length;

      for(int j = 0; j < count; ++j) {
         if(name.equals(fields[j].getName())) {
            try {
               fields[j].setAccessible(true);
               return fields[j].get(o);
            } catch (IllegalAccessException e) {
               ;
            }
         }
      }

      return null;
   }

   public static ArrayList getFieldsOfType(Object o, Class clz, Class type) {
      ArrayList result = new ArrayList();

      // This gathers matches from every class walked, stopping before the given class and never
      // reading Object.
      for(Class cl = o.getClass(); !cl.equals(clz) && cl.getSuperclass() != null; cl = cl.getSuperclass()) {
         Field[] fields = cl.getDeclaredFields();

         for(int i = 0; i < fields.length; ++i) {
            if(type.equals(fields[i].getType())) {
               fields[i].setAccessible(true);
               result.add(fields[i]);
            }
         }
      }

      return result;
   }

   public static Field getFieldOfType(Object o, Class clz, Class type) {
      return getIndexedField(o, clz, type, 0);
   }

   public static Field getIndexedField(Object o, Class clz, Class type, int n) {
      Class cl = o.getClass();

      while(!cl.equals(clz) && cl.getSuperclass() != null) {
         cl = cl.getSuperclass();
      }

      int i = 0;
      Field[] fields = cl.getDeclaredFields();
      int count = fields.length;

      for(int j = 0; j < count; ++j) {
         if(type.equals(fields[j].getType())) {
            if(i == n) {
               fields[j].setAccessible(true);
               return fields[j];
            }

            ++i;
         }
      }

      return null;
   }

   public static Method getMethodOfReturnType(Class clz, Class ret, Class... args) {
      return getIndexedMethodOfReturnType(0, clz, ret, args);
   }

   /**
    * Only methods declared on cl itself are searched. A match needs an equal return type and the
    * same parameter types in order, and n counts matches from zero.
    */
   public static Method getIndexedMethodOfReturnType(int n, Class cl, Class ret, Class... args) {
      Method[] methods = cl.getDeclaredMethods();
      int i = 0;

      for(int x = 0; x < methods.length; ++x) {
         if(ret.equals(methods[x].getReturnType())) {
            Class[] parameters = methods[x].getParameterTypes();
            if(args.length == parameters.length) {
               boolean valid = true;

               for(int y = 0; y < args.length; ++y) {
                  if(args[y] != parameters[y]) {
                     valid = false;
                  }
               }

               if(valid && i == n) {
                  methods[x].setAccessible(true);
                  return methods[x];
               }

               if(valid) {
                  ++i;
               }
            }
         }
      }

      return null;
   }

   public static boolean isClassPresent(String name) {
      try {
         // forName also initializes the class, and errors other than ClassNotFoundException, such
         // as a failed static initializer, propagate.
         Class.forName(name);
         return true;
      } catch (ClassNotFoundException e) {
         return false;
      }
   }
}
