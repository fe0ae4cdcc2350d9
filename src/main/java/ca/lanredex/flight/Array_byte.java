/*
 * Keeps bytes in mElements, of which the first mElementCount are in use. Insert appends through
 * EnsureCapacity, which grows the array in steps of at least mDelta, and RemoveAt closes the gap
 * by shifting the later bytes down.
 */
package ca.lanredex.flight;

/**
 * Growable, unsorted array of bytes. Find is a linear search.
 */
public class Array_byte{
	public byte[] mElements=null; // array of elements
	public int mElementCount; // number of elements
	public int mDelta; // expanding speed
	public Array_byte(){mDelta=32;}
	/**
	 * Makes a copy with other's capacity and delta, raising the count one byte at a time as the
	 * bytes are copied.
	 */
	public Array_byte Assign(Array_byte other){
		mElementCount=0;
		mDelta=other.mDelta;
		mElements=null;
			if(other.GetCapacity()>0){mElements=new byte[other.GetCapacity()];}
		for (int i=0;i<other.End();i++){
			mElements[i]=other.GetAt(i);mElementCount++;
		}		
		return this;
	}
    public int Find(byte value){
	    int i=0;
	    // Searches from the last element down, so the last match is found; with no match the loop
	    // ends at -1.
	    for (i=mElementCount-1;(i>=0)&&(mElements[i]!=value);i--) ;
	    return i;
    }   
	public int End(){return mElementCount;}
	public byte GetAt(int i){
		return mElements[i];
	}
	public void CopyInto(byte[] data,int realStartOffset){
		for (int i = 0;i < mElementCount;i++){
			data[i]=mElements[i];
		}
	}
	public void SetAt(byte value, int i){
		mElements[i]=value;
	}
    public int Insert(byte value){
		int end=End();
		int capacity=end+1;
		EnsureCapacity(capacity);
		mElements[end]=value;
		mElementCount=capacity;
		return end;
    }    
	public void Remove(byte value){
		int index=Find(value);
		if(index>=0){
			RemoveAt(index);
		}
	}
	public void RemoveAt(int index){
		if((index>=0)&&(index<End())){
			if(mElementCount>0) mElementCount--;
			// Moves each later element one place left after the count drops, so removing index 1
			// of [a,b,c] gives [a,c] with count 2.
			for(int i=index;i<mElementCount;i++)
			{
				mElements[i] = mElements[i+1];
			}
		}
	}
	public void Clear(){
		mElementCount=0;
	}
	public void SetSize(int newSize){
		EnsureCapacity(newSize);
		mElementCount=newSize;
	}
    public void EnsureCapacity(int capacity){
		int size=GetCapacity();
		if(size>=capacity) return;
		// A small growth is rounded up: with capacity 0 and mDelta 32, asking for 1 allocates 32.
		if((capacity-GetCapacity())<mDelta) capacity=size+mDelta;

	    byte[] temp=new byte[capacity];
	    for (int i=0;i<mElementCount;i++) temp[i]=mElements[i];
	    mElements=temp;
	}     
	public int GetCapacity(){
		return mElements==null? 0:mElements.length;	
	}
	public static Array_byte[] InstArrayArray_byte(int nSize1){
		Array_byte[] o = new Array_byte[nSize1];
		for(int i=0;i<nSize1;i++) o[i]=new Array_byte();
		return o;
	}
}
