/*
 * Keeps a resizable list of FVec2T_F32 references whose first mElementCount slots of mElements are
 * in use, growing in steps of at least mDelta through EnsureCapacity. Lookups use reference
 * identity, so Remove and MoveToEnd need the very object that was stored. OnSerialize goes only
 * through OnSerializeObjects, which clears the list and refills it with new elements that each
 * read themselves from the Package.
 */
package ca.lanredex.flight;

public class Array_FVec2T_F32{
	public static final byte typeNumber=-1;
	public static final byte typeID=0x7F;
	public static final boolean supportsDynamicSerialization=false;
	public static Array_FVec2T_F32 Cast(Object source,Array_FVec2T_F32 tgt){return (Array_FVec2T_F32)source;}
	public FVec2T_F32[] mElements=null; // array of elements
	public int mElementCount; // number of elements
	public int mDelta; // expanding speed
	public Array_FVec2T_F32(){mDelta=32;}
	public Array_FVec2T_F32(int capacity,int delta){
		mDelta=delta;
		if(capacity!=0){
			mElements=FVec2T_F32.InstArrayFVec2T_F32(capacity); 
		}
	}
	/**
	 * Sets the default step of 32 before Assign, though Assign then takes other's mDelta.
	 */
	public Array_FVec2T_F32(Array_FVec2T_F32 value){mDelta=32;Assign(value);}
	public void destruct(){
		mElements=null;
		mElementCount=0;
	}
	public Array_FVec2T_F32 Assign(Array_FVec2T_F32 other){
		mElementCount=0;
		mDelta=other.mDelta;
		mElements=null;
			if(other.GetCapacity()>0){mElements=FVec2T_F32.InstArrayFVec2T_F32(other.GetCapacity());}
		for (int i=0;i<other.End();i++){
			mElements[i]=other.GetAt(i);mElementCount++;
		}		
		return this;
	}
	public int Find(FVec2T_F32 value){
		int i=0;
		for (i=mElementCount-1;(i>=0)&&(mElements[i] != value);i--){}
		return i;
	}
	public int Start(){return 0;}
	public int End(){return mElementCount;}
	public int Size(){return End()-Start();}
	public boolean IsEmpty(){return mElementCount==0;}
	public FVec2T_F32  GetAt(int i){
		return mElements[i];
	}
	public FVec2T_F32[] GetData(){
		return mElements;
	}
	/**
	 * data must have at least mElementCount slots, or an ArrayIndexOutOfBoundsException is thrown.
	 */
	public void CopyInto(FVec2T_F32[] data,int realStartOffset){
		for (int i = 0;i < mElementCount;i++){
			data[i]=mElements[i];
		}
	}
	public void SetAt(FVec2T_F32  value, int i){
		mElements[i]=value;
	}

    public int Insert(FVec2T_F32 value){
		int end=End();
		int capacity=end+1;
		EnsureCapacity(capacity);
		mElements[end]=value;
		mElementCount=capacity;
		return end;
    }    

    public void InsertAt(FVec2T_F32 value, int pos){
	    // A pos equal to mElementCount appends; a pos outside 0..mElementCount returns without
	    // change.
	    if (pos<0||pos>mElementCount) return;
	    EnsureCapacity(mElementCount+1);
	    // Shifting runs from the top down so each element moves before its slot is overwritten;
	    // inserting x at 1 into [a,b,c] gives [a,x,b,c].
	    for (int i=mElementCount;i>pos;i--) mElements[i]=mElements[i-1];
	    mElementCount++;
	    mElements[pos]=value;
    }   
	public boolean MoveToEnd(FVec2T_F32 value){
		FVec2T_F32 tempF32 = new FVec2T_F32();
	    int pos=Find(value);
	    if (pos<0) return false;
	    tempF32=mElements[pos];
	    for (int i=pos;i<mElementCount-1;i++) mElements[i]=mElements[i+1];
	    mElements[mElementCount-1]=tempF32;
	    return true;
	}
	public void Remove(FVec2T_F32  value){
		int index=Find(value);
		if(index>=0){
			RemoveAt(index);
		}
	}
	public void RemoveAt(int index){
		if((index>=0)&&(index<End())){
			if(mElementCount>0) mElementCount--;
			for(int i=index;i<mElementCount;i++)
			{
				mElements[i] = mElements[i+1];
			}
		}
	}
	/**
	 * Only the count resets; the backing array, its capacity and the old references stay until
	 * overwritten.
	 */
	public void Clear(){
		mElementCount=0;
	}
	public void SetSize(int newSize){
		EnsureCapacity(newSize);
		mElementCount=newSize;
	}
    /**
     * Growth allocates through FVec2T_F32.InstArrayFVec2T_F32 and copies only the live prefix; a
     * request already within capacity returns at once.
     */
    public void EnsureCapacity(int capacity){
		int size=GetCapacity();
		if(size>=capacity) return;
		if((capacity-GetCapacity())<mDelta) capacity=size+mDelta;

	    FVec2T_F32[] temp=FVec2T_F32.InstArrayFVec2T_F32(capacity);
	    for (int i=0;i<mElementCount;i++) temp[i]=mElements[i];
	    mElements=temp;
	}     
	public int GetCapacity(){
		return mElements==null? 0:mElements.length;	
	}
	public void OnSerialize(Package p){
		OnSerializeObjects(p);
	}
	public void OnSerializeIntrinsics(Package p){
	}
	public void OnSerializeObjects(Package p){
		// The value returned for the count drives both the pre-sizing and the loop, and Clear runs
		// first so the rebuilt list replaces, not extends, the old contents.
		int tmp=p.SerializeIntrinsic(0);
		Clear();
		EnsureCapacity(tmp);
		for(short i=0;i<tmp;i++){
			FVec2T_F32 oTemp;
			oTemp=new FVec2T_F32();
			oTemp.OnSerialize(p);	
			Insert(oTemp);
		}
	}
	/**
	 * Each slot gets an empty list with step 32 and no storage, so callers can use entries without
	 * null checks.
	 */
	public static Array_FVec2T_F32[] InstArrayArray_FVec2T_F32(int nSize1){
		Array_FVec2T_F32[] o = new Array_FVec2T_F32[nSize1];
		for(int i=0;i<nSize1;i++) o[i]=new Array_FVec2T_F32();
		return o;
	}
	public static Array_FVec2T_F32[][] InstArrayArray_FVec2T_F32(int nSize1,int nSize2){
		Array_FVec2T_F32[][] o = new Array_FVec2T_F32[nSize1][];
		for(int i=0;i<nSize1;i++){
			o[i]=new Array_FVec2T_F32[nSize2];
			for(int j=0;j<nSize2;j++) o[i][j]=new Array_FVec2T_F32();
		}
		return o;
	}
	public static Array_FVec2T_F32[][][] InstArrayArray_FVec2T_F32(int nSize1,int nSize2,int nSize3){
		Array_FVec2T_F32[][][] o = new Array_FVec2T_F32[nSize1][][];
		for(int i=0;i<nSize1;i++){
			o[i]=new Array_FVec2T_F32[nSize2][];
			for(int j=0;j<nSize2;j++){
				o[i][j]=new Array_FVec2T_F32[nSize3];
				for(int k=0;k<nSize3;k++) o[i][j][k]=new Array_FVec2T_F32();
			}
		}
		return o;
	}
}
