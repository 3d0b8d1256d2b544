/*
 * Stores a width-by-height grid of cells, each holding 16 int layers packed together in one flat
 * array, with per-layer getters and setters that all go through getAt and setAt. shiftCells and
 * shiftRows slide the whole buffer under bufferLock. rebuild makes a GridCell for each position,
 * seeded from layer 15, and calls start on a new CellTask for each cell not marked done. update
 * then runs each task whose state is not -1 and, under listLock, records a CellSnapshot of each
 * such task, which getSnapshot copies out for readers.
 */
package unnamed;

import java.util.ArrayList;

public class LayeredGrid {

	 int width;
	 int height;
	 
	 private Object bufferLock = new Object();
	 private Object listLock = new Object();
	 
	 /**
	  * Stride between neighbouring cells in data; getAt, setAt and both shift methods all multiply
	  * by it, so changing it changes the whole layout.
	  */
	 private static int layerCount = 16;
	 
	 private static int layer0 = 0;
	 private static int layer1 = 1;
	 private static int layer2 = 2;
	 private static int layer3 = 3;
	 private static int layer4 = 4;
	 private static int layer5 = 5;
	 private static int layer6 = 6;
	 private static int layer7 = 7;
	 private static int layer8 = 8;
	 private static int layer9 = 9;
	 private static int layer10 = 10;
	 private static int layer11 = 11;
	 private static int layer12 = 12;
	 private static int layer13 = 13;
	 private static int layer14 = 14;
	 private static int layer15 = 15;
	 /**
	  * Cell-major layout: index = 16 * (x + y * width) + layer. With width 10, x = 2, y = 1 and
	  * layer 3, that is 16 * 12 + 3 = 195.
	  */
	 private int[] data;

	 public LayeredGrid(int width, int height){		
		 this.width = width;
		 this.height = height;
		 data = new int[width*height*layerCount];		 
	 }

	 public int getLayer0(int x, int y){
		 return getAt(x,y,layer0);
	 }
	 public int getLayer1(int x, int y){
		 return getAt(x,y,layer1);
	 }
	 public int getLayer2(int x, int y){
		 return getAt(x,y,layer2);
	 }
	 public int getLayer3(int x, int y){
		 return getAt(x,y,layer3);
	 }
	 public int getLayer4(int x, int y){
		 return getAt(x,y,layer4);
	 }
	 public int getLayer5(int x, int y){
		 return getAt(x,y,layer5);
	 }
	 public int getLayer6(int x, int y){
		 return getAt(x,y,layer6);
	 }
	 public int getLayer7(int x, int y){
		 return getAt(x,y,layer7);
	 }
	 public int getLayer8(int x, int y){
		 return getAt(x,y,layer8);
	 }
	 public int getLayer9(int x, int y){
		 return getAt(x,y,layer9);
	 }
	 public int getLayer10(int x, int y){
		 return getAt(x,y,layer10);
	 }
	 public int getLayer11(int x, int y){
		 return getAt(x,y,layer11);
	 }
	 public int getLayer12(int x, int y){
		 return getAt(x,y,layer12);
	 }
	 public int getLayer13(int x, int y){
		 return getAt(x,y,layer13);
	 }
	 public int getLayer14(int x, int y){
		 return getAt(x,y,layer14);
	 }
	 public int getLayer15(int x, int y){
		 return getAt(x,y,layer15);
	 }
	 
	 public int getAt(int x, int y, int layer){
		 // x is not checked against width, so x equal to width reaches cell (0, y + 1). Only an
		 // index past either end of the array throws ArrayIndexOutOfBoundsException.
		 int index =  ((layerCount * (x + (y * width))) + layer);
		 return data[index];
	 }
	 
	 public void setLayer0(int x, int y, int value){
		 setAt(x,y,layer0,value);
	 }
	 public void setLayer1(int x, int y, int value){
		 setAt(x,y,layer1,value);
	 }
	 public void setLayer2(int x, int y, int value){
		 setAt(x,y,layer2,value);
	 }
	 public void setLayer3(int x, int y, int value){
		 setAt(x,y,layer3,value);
	 }		 
	 public void setLayer4(int x, int y, int value){
		 setAt(x,y,layer4,value);
	 }
	 public void setLayer5(int x, int y, int value){
		 setAt(x,y,layer5,value);
	 }
	 public void setLayer6(int x, int y, int value){
		 setAt(x,y,layer6,value);
	 }
	 public void setLayer7(int x, int y, int value){
		 setAt(x,y,layer7,value);
	 }
	 public void setLayer8(int x, int y, int value){
		 setAt(x,y,layer8,value);
	 }
	 public void setLayer9(int x, int y, int value){
		 setAt(x,y,layer9,value);
	 }
	 public void setLayer10(int x, int y, int value){
		 setAt(x,y,layer10,value);
	 }
	 public void setLayer11(int x, int y, int value){
		 setAt(x,y,layer11,value);
	 }
	 public void setLayer12(int x, int y, int value){
		 setAt(x,y,layer12,value);
	 }
	 public void setLayer13(int x, int y, int value){
		 setAt(x,y,layer13,value);
	 }
	 public void setLayer14(int x, int y, int value){
		 setAt(x,y,layer14,value);
	 }	 
	 public void setLayer15(int x, int y, int value){
		 setAt(x,y,layer15,value);
	 }	 
	 
	 public void setAt(int x, int y, int layer, int value)
	 {
		int index =  ((layerCount * (x + (y * width))) + layer);
		data[index] = value;
	 }

	public void shiftCells(int shift) 
	{
		synchronized(bufferLock)
		{
			if(shift > 0 )
			{
				// A positive shift moves every cell, all 16 layers together, toward index 0. Shift
				// 2 copies from offset 32 to 0. The last shift cells keep their old values, and a
				// shift of 0 does nothing.
				System.arraycopy(data, shift*layerCount, data, 0, data.length - shift*layerCount );						
			}
			else if (shift < 0)
			{
				// A negative shift moves cells toward the end. System.arraycopy handles
				// overlapping ranges as if through a temporary copy, so cells are not overwritten
				// before they are read.
				System.arraycopy( data, 0, data, -shift*layerCount , data.length + shift*layerCount  );					
			}
		}		
	}
	
    public void shiftRows(int shift) 
    {
    	synchronized(bufferLock)
    	{
	    	if(shift > 0 )
	        {
				// Moves whole rows of shift * width cells. With width 10 and shift 1, the source
				// offset is 160.
				System.arraycopy(data, (shift*width)*layerCount, data, 0, data.length - (shift*width)*layerCount );						
			}
			else if (shift < 0)
	        {
				System.arraycopy(data, 0, data, (-shift*width)*layerCount, data.length + (shift*width)*layerCount );					
			}
    	}
    }	
    
    private ArrayList results = new ArrayList();    
    public ArrayList tasks;

    
    public void rebuild()
    {
		// Replaces any earlier cells array. Cells are indexed [x][y], so the outer loop runs over
		// width.
		cells = new GridCell[width][height];
		


		tasks = new ArrayList();
		    	    	
		for(int i = 0 ; i < width ; i++)
		{
		   	for(int j = 0 ; j < height ; j++)
		   	{
		   		cells[i][j] =  new GridCell(this,i,j, getLayer15(i,j));
		   	}
		}

		synchronized(bufferLock)
		{
			for(int i = 0 ; i < width ; i++)
			{
			   	for(int j = 0 ; j < height ; j++)
			   	{
			   		// Only cells whose done flag is false after construction get a task.
			   		if(!cells[i][j].done){
			   			CellTask task = new CellTask(this, cells[i][j] );
			   			tasks.add(task);
			   			task.start();   		
			   		}

			   	}
			}
		}
    }     
    
    public void update()
    {
    	//update all pending cells
		if(tasks != null )
		{
			
	    	// Runs without bufferLock, and tasks stays null until rebuild has run.
	    	for(int i = 0 ; i < tasks.size() ; i++)
	    	{
	    		CellTask task = (CellTask)tasks.get(i);
	    		
	    		// A state of -1 marks a task to skip, both here and when snapshots are taken.
	    		if(task.state != -1)
	    		{
	    			task.run();
	    		}
	    	}
		}
    	//lock, and queue snapshots of the active tasks
    	synchronized(listLock)
    	{
    		// The results list is rebuilt under listLock, so getSnapshot never copies a partly
    		// filled list.
    		results.clear();
    		
    		if(tasks != null )
    		{
    			for(int i = 0 ; i < tasks.size() ; i++)
    			{
    				CellTask task = (CellTask)tasks.get(i);

    				if(task.state != -1)
	    			{
	    				CellSnapshot snapshot = new CellSnapshot(this);
	    				snapshot.state = task.state;
	    				snapshot.count = task.pending.size();
	    				snapshot.priority = task.priority;
	    				snapshot.index = task.index;
	    				
		    			results.add(snapshot);
	    			}    				
    			} 
    		}
    	}
    }
	  
	public ArrayList getSnapshot() 
	{
		// Returns a fresh list, so callers can iterate it freely. The CellSnapshot objects inside
		// are the same instances, not copies.
		ArrayList list = new ArrayList();
		synchronized(listLock)
		{
			list.addAll(results);
		}
		return list;
	}
	
	public GridCell[][] cells;
}
