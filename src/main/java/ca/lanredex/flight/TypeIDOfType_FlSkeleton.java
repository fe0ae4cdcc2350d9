/*
 * Carries two matching byte constants, both 109, and three overloads that allocate arrays of one,
 * two or three dimensions. No slot is left null when a call returns, and the instances hold no
 * data.
 */
package ca.lanredex.flight;

public class TypeIDOfType_FlSkeleton
{

	//===================================================================
	//	 TypeIDOfType_FlSkeleton:: Local data
	//===================================================================

	public static final byte typeId = 109;
	public static final byte typeIdAlias = 109;

	//===================================================================
	//	 TypeIDOfType_FlSkeleton:: Local Method(s)
	//===================================================================

	public static TypeIDOfType_FlSkeleton[] InstArrayTypeIDOfType_FlSkeleton( int inSize )
	{
	  TypeIDOfType_FlSkeleton[] result = new TypeIDOfType_FlSkeleton[inSize];
	  for( int i = 0; i < inSize; ++i )
	  {
	 	result[i] = new TypeIDOfType_FlSkeleton();
	  }
	  return result;
	}

	/**
	 * Returns inSize separately allocated rows. Replacing one row later does not affect the
	 * others, since no row array is shared.
	 */
	public static TypeIDOfType_FlSkeleton[][] InstArrayTypeIDOfType_FlSkeleton( int inSize, int inCount )
	{
	  TypeIDOfType_FlSkeleton[][] result = new TypeIDOfType_FlSkeleton[inSize][];
	  for( int i = 0; i < inSize; ++i )
	  {
	 	result[i] = new TypeIDOfType_FlSkeleton[inCount];
	 	for( int j = 0; j < inCount; ++j )
	 	{
		  // inSize 3 and inCount 2 give six constructor calls, filled row by row: [0][0], [0][1],
		  // [1][0], and so on.
		  result[i][j] = new TypeIDOfType_FlSkeleton();
	 	}
	  }
	  return result;
	}

	public static TypeIDOfType_FlSkeleton[][][] InstArrayTypeIDOfType_FlSkeleton( int inSize, int inCount, int inNum )
	{
	  TypeIDOfType_FlSkeleton[][][] result = new TypeIDOfType_FlSkeleton[inSize][][];
	  for( int i = 0; i < inSize; ++i )
	  {
	 	// Each middle array has length inCount and starts with null entries until the inner loop
	 	// fills them with leaf arrays.
	 	result[i] = new TypeIDOfType_FlSkeleton[inCount][];
	 	for( int j = 0; j < inCount; ++j )
	 	{
		  result[i][j] = new TypeIDOfType_FlSkeleton[inNum];
		  for( int k = 0; k < inNum; ++k )
		  {
		 	result[i][j][k] = new TypeIDOfType_FlSkeleton();
		  }
	 	}
	  }
	  return result;
	}

}
