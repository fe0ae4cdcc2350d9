/*
 * Stores booleans in mElements with mElementCount live leading entries, growing through
 * EnsureCapacity by at least mDelta slots. Unlike the object-element arrays, Find compares values,
 * so Remove and MoveToEnd act on the last entry equal to the given flag. Serialization uses only
 * the intrinsics path, exchanging the count and then the raw array with the Package.
 */
package ca.lanredex.flight;

/**
 * Growable, unsorted array of booleans. Find is a linear search.
 */
public class Array_boolean{
	public static final byte typeNumber=92;
	public static final byte typeID=typeNumber;
	public static final boolean supportsDynamicSerialization=false;
	public static Array_boolean Cast(Object source,Array_boolean tgt){return (Array_boolean)source;}
	public boolean[] mElements=null; // array of elements
	public int mElementCount; // number of elements
	public int mDelta; // expanding speed
	public Array_boolean(){mDelta=32;}
	public Array_boolean(int capacity,int delta){
		mDelta=delta;
		if(capacity!=0){
			mElements=new boolean[capacity]; 
		}
	}
	public Array_boolean(Array_boolean value){mDelta=32;Assign(value);}
	public void destruct(){
		mElements=null;
		mElementCount=0;
	}
	public Array_boolean Assign(Array_boolean other){
		mElementCount=0;
		mDelta=other.mDelta;
		mElements=null;
			if(other.GetCapacity()>0){mElements=new boolean[other.GetCapacity()];}
		for (int i=0;i<other.End();i++){
			mElements[i]=other.GetAt(i);mElementCount++;
		}		
		return this;
	}
    public int Find(boolean value){
	    int i=0;
	    // Walks down from the last live entry, so the highest matching index is returned, or -1
	    // when the value is absent or the array is empty.
	    for (i=mElementCount-1;(i>=0)&&(mElements[i]!=value);i--) ;
	    return i;
    }   
	public int Start(){return 0;}
	public int End(){return mElementCount;}
	public int Size(){return End()-Start();}
	public boolean IsEmpty(){return mElementCount==0;}
	public boolean GetAt(int i){
		return mElements[i];
	}
	public boolean[] GetData(){
		return mElements;
	}
	public void CopyInto(boolean[] data,int realStartOffset){
		for (int i = 0;i < mElementCount;i++){
			data[i]=mElements[i];
		}
	}
	public void SetAt(boolean  value, int i){
		mElements[i]=value;
	}

    public int Insert(boolean value){
		int end=End();
		int capacity=end+1;
		EnsureCapacity(capacity);
		mElements[end]=value;
		mElementCount=capacity;
		return end;
    }    

    public void InsertAt(boolean value, int pos){
	    if (pos<0||pos>mElementCount) return;
	    EnsureCapacity(mElementCount+1);
	    for (int i=mElementCount;i>pos;i--) mElements[i]=mElements[i-1];
	    mElementCount++;
	    mElements[pos]=value;
    }   
	public boolean MoveToEnd(boolean value){
		boolean tempboolean;
	    int pos=Find(value);
	    if (pos<0) return false;
	    // Example: for [true,false,true,false], MoveToEnd(true) picks index 2, shifts the false
	    // left and yields [true,false,false,true].
	    tempboolean=mElements[pos];
	    for (int i=pos;i<mElementCount-1;i++) mElements[i]=mElements[i+1];
	    mElements[mElementCount-1]=tempboolean;
	    return true;
	}
	public void Remove(boolean  value){
		int index=Find(value);
		if(index>=0){
			RemoveAt(index);
		}
	}
	/**
	 * Indexes outside 0..End()-1 are ignored; the former last value stays in the slot just past
	 * the new count.
	 */
	public void RemoveAt(int index){
		if((index>=0)&&(index<End())){
			if(mElementCount>0) mElementCount--;
			for(int i=index;i<mElementCount;i++)
			{
				mElements[i] = mElements[i+1];
			}
		}
	}
	public void Clear(){
		mElementCount=0;
	}
	/**
	 * Entries beyond the old count become visible as they are: false in freshly grown slots, or
	 * values left behind by Clear or RemoveAt.
	 */
	public void SetSize(int newSize){
		EnsureCapacity(newSize);
		mElementCount=newSize;
	}
    /**
     * With capacity 0 and mDelta 32, a request for 1 allocates 32; a request for 50 allocates
     * exactly 50, since 50 is not below the step.
     */
    public void EnsureCapacity(int capacity){
		int size=GetCapacity();
		if(size>=capacity) return;
		if((capacity-GetCapacity())<mDelta) capacity=size+mDelta;

	    boolean[] temp=new boolean[capacity];
	    for (int i=0;i<mElementCount;i++) temp[i]=mElements[i];
	    mElements=temp;
	}     
	public int GetCapacity(){
		return mElements==null? 0:mElements.length;	
	}
	public void OnSerialize(Package p){
		OnSerializeIntrinsics(p);
	}
	/**
	 * The count is exchanged first so SerializeIntrinsics receives it as the length; both fields
	 * are replaced by what the Package returns.
	 */
	public void OnSerializeIntrinsics(Package p){
		mElementCount=p.SerializeIntrinsic(mElementCount);
		mElements=p.SerializeIntrinsics(mElements,mElementCount);
	}
	public void OnSerializeObjects(Package p){
	}
	/**
	 * Fills every slot with an empty array using the default step of 32, leaving no null entries.
	 */
	public static Array_boolean[] InstArrayArray_boolean(int nSize1){
		Array_boolean[] o = new Array_boolean[nSize1];
		for(int i=0;i<nSize1;i++) o[i]=new Array_boolean();
		return o;
	}
	public static Array_boolean[][] InstArrayArray_boolean(int nSize1,int nSize2){
		Array_boolean[][] o = new Array_boolean[nSize1][];
		for(int i=0;i<nSize1;i++){
			o[i]=new Array_boolean[nSize2];
			for(int j=0;j<nSize2;j++) o[i][j]=new Array_boolean();
		}
		return o;
	}
	public static Array_boolean[][][] InstArrayArray_boolean(int nSize1,int nSize2,int nSize3){
		Array_boolean[][][] o = new Array_boolean[nSize1][][];
		for(int i=0;i<nSize1;i++){
			o[i]=new Array_boolean[nSize2][];
			for(int j=0;j<nSize2;j++){
				o[i][j]=new Array_boolean[nSize3];
				for(int k=0;k<nSize3;k++) o[i][j][k]=new Array_boolean();
			}
		}
		return o;
	}
}
