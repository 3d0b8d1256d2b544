/*
 * Checks ReflectionHelper's lookups on two nested classes. Fields are found by exact type and
 * index within one named class, public fields by name, methods by return and parameter types, and
 * classes by name. Base declares two private String fields before a public int. Sub adds a String,
 * an Integer and two name overloads that differ only in parameter type.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.Test;

class ReflectionHelperTest {
    static class Base {
        private String first = "a";
        private String second = "b";
        public int count = 3;
    }

    static class Sub extends Base {
        private String own = "c";
        private Integer boxed = 4;

        String name(int index) {
            return "" + index;
        }

        String name(long index) {
            return "long";
        }
    }

    @Test
    void fieldsAreFoundByTypeAndIndexInTheNamedClass() {
        Sub sub = new Sub();
        assertEquals("a", ReflectionHelper.getFieldValueOfType(sub, Base.class, String.class));
        // Index 1 is Base's second String field, and index 2 is past the last, so it gives null.
        assertEquals("b", ReflectionHelper.getIndexedFieldValue(sub, Base.class, String.class, 1));
        assertNull(ReflectionHelper.getIndexedFieldValue(sub, Base.class, String.class, 2));
        assertNull(ReflectionHelper.getFieldValueOfType(sub, Base.class, Object.class), "only the exact type matches");
        // Naming Sub finds its own String field, not the ones it inherits from Base.
        assertEquals("c", ReflectionHelper.getFieldValueOfType(sub, Sub.class, String.class));
        Field field = ReflectionHelper.getIndexedField(sub, Base.class, String.class, 1);
        assertEquals("second", field.getName());
        List<?> fields = ReflectionHelper.getFieldsOfType(sub, Base.class, String.class);
        assertEquals(1, fields.size(), "the named class's own fields are left out");
    }

    @Test
    void publicFieldsByNameMethodsByReturnAndArgumentTypesAndClassesByName() throws Exception {
        Sub sub = new Sub();
        // count is public and is found by name, with its value 3.
        assertEquals(3, ReflectionHelper.getFieldValueByName(sub, "count"));
        assertNull(ReflectionHelper.getFieldValueByName(sub, "own"), "private fields are not seen by name");
        // The parameter type picks the overload: long finds name(long), int finds name(int), and
        // String matches neither.
        assertEquals("long", ReflectionHelper.getMethodOfReturnType(Sub.class, String.class, long.class).invoke(sub, 7L));
        assertEquals("7", ReflectionHelper.getMethodOfReturnType(Sub.class, String.class, int.class).invoke(sub, 7));
        assertNull(ReflectionHelper.getMethodOfReturnType(Sub.class, String.class, String.class));
        // isClassPresent reports whether a class can be found by its full name.
        assertTrue(ReflectionHelper.isClassPresent("unnamed.ReflectionHelper"));
        assertFalse(ReflectionHelper.isClassPresent("unnamed.NoSuchClass"));
    }
}
