/*
 * Produces a bitmap whose image is rebuilt from a source bitmap under a different palette, and
 * keeps that source so the palette can be swapped later. The constructor, deserialization and
 * SetPalette all go through CreateRepalettizedBitmap, which hands the work to the inherited
 * CreateImageForRepalettization.
 */
package ca.lanredex.flight;

public class RepalettizedBitmap extends FlBitmapImplementor
{
	public byte GetTypeID()
	{
		return RepalettizedBitmap.typeID;
	}
	public static final byte typeID = (byte)43;
	public static final boolean supportsDynamicSerialization = true;

	public RepalettizedBitmap()
	{
	}

	public RepalettizedBitmap(FlBitmap inSourceBitmap, FlPalette inNewPalette)
	{
		CreateRepalettizedBitmap(inSourceBitmap, inNewPalette);
		// The source is stored only after the image is built. SetPalette rebuilds from this
		// reference, so an instance made with the no-argument constructor has none until
		// OnSerialize runs.
		mSourceBitmap = inSourceBitmap;
		mData = null;
	}

	public void destruct()
	{
	}

	public FlBitmap mSourceBitmap;

	public void CreateRepalettizedBitmap(FlBitmap inSourceBitmap, FlPalette inNewPalette)
	{
		CreateImageForRepalettization(inSourceBitmap, inNewPalette);
	}

	public void OnSerialize(Package pkg)
	{
		FlBitmap sourceBitmap = FlBitmap.Cast(pkg.SerializePointer((byte)21, true, false), null);
		// The source pointer is read and its attributes copied before the palette pointer is read
		// and the image built, so the two pointers are read in this fixed order.
		CloneAttributes(sourceBitmap);
		{
			CreateRepalettizedBitmap(sourceBitmap, FlPalette.Cast(pkg.SerializePointer((byte)33, false, false), null));
		}
		mSourceBitmap = sourceBitmap;
	}

	public void SetPalette(FlPalette inNewPalette)
	{
		CreateRepalettizedBitmap(mSourceBitmap, inNewPalette);
	}
	public static final byte typeNumber = (byte)43;
	public static Class AsClass()
	{
		return null;
	}
	public static RepalettizedBitmap Cast(Object t, RepalettizedBitmap outType)
	{
		return (RepalettizedBitmap)t;
	}
	/**
	 * Every slot gets a fresh default instance, and the 2D and 3D overloads build each row from
	 * this one.
	 */
	public static RepalettizedBitmap[] InstArrayRepalettizedBitmap(int size)
	{
		RepalettizedBitmap[] tempArray = new RepalettizedBitmap[size];
		int i = 0;
		while (i < size)
		{
			tempArray[i] = new RepalettizedBitmap();
			i++;
		}
		return tempArray;
	}
	public static RepalettizedBitmap[][] InstArrayRepalettizedBitmap(int size1, int size2)
	{
		RepalettizedBitmap[][] tempArray = new RepalettizedBitmap[size1][];
		int i = 0;
		while (i < size1)
		{
			tempArray[i] = RepalettizedBitmap.InstArrayRepalettizedBitmap(size2);
			i++;
		}
		return tempArray;
	}
	public static RepalettizedBitmap[][][] InstArrayRepalettizedBitmap(int size1, int size2, int size3)
	{
		RepalettizedBitmap[][][] tempArray = new RepalettizedBitmap[size1][][];
		int i = 0;
		while (i < size1)
		{
			tempArray[i] = RepalettizedBitmap.InstArrayRepalettizedBitmap(size2, size3);
			i++;
		}
		return tempArray;
	}

}
