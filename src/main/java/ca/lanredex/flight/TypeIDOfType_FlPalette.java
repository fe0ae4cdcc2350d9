/*
 * Keeps a pair of identical byte constants, both 33, and offers three independent factory
 * overloads. Each overload allocates a one-, two- or three-level array and fills every leaf with a
 * new, stateless instance.
 */
package ca.lanredex.flight;

public class TypeIDOfType_FlPalette
{

	//===================================================================
	//	 TypeIDOfType_FlPalette:: Local data
	//===================================================================

	public static final byte typeId = 33;
	public static final byte typeIdAlias = 33;

	//===================================================================
	//	 TypeIDOfType_FlPalette:: Local Method(s)
	//===================================================================

	public static TypeIDOfType_FlPalette[] InstArrayTypeIDOfType_FlPalette( int inSize )
	{
	  TypeIDOfType_FlPalette[] result = new TypeIDOfType_FlPalette[inSize];
	  for( int i = 0; i < inSize; ++i )
	  {
	 	result[i] = new TypeIDOfType_FlPalette();
	  }
	  return result;
	}

	public static TypeIDOfType_FlPalette[][] InstArrayTypeIDOfType_FlPalette( int inSize, int inCount )
	{
	  TypeIDOfType_FlPalette[][] result = new TypeIDOfType_FlPalette[inSize][];
	  for( int i = 0; i < inSize; ++i )
	  {
	 	result[i] = new TypeIDOfType_FlPalette[inCount];
	 	for( int j = 0; j < inCount; ++j )
	 	{
		  result[i][j] = new TypeIDOfType_FlPalette();
	 	}
	  }
	  return result;
	}

	/**
	 * All three levels are filled. For (2, 3, 4) the call creates 2 middle arrays, 6 leaf arrays
	 * and 24 instances, and no instance is shared between slots.
	 */
	public static TypeIDOfType_FlPalette[][][] InstArrayTypeIDOfType_FlPalette( int inSize, int inCount, int inNum )
	{
	  TypeIDOfType_FlPalette[][][] result = new TypeIDOfType_FlPalette[inSize][][];
	  for( int i = 0; i < inSize; ++i )
	  {
	 	result[i] = new TypeIDOfType_FlPalette[inCount][];
	 	for( int j = 0; j < inCount; ++j )
	 	{
		  // The leaf length inNum is checked only when this line runs, so (0, 5, -1) and (2, 0,
		  // -1) return without error, while (1, 1, -1) throws NegativeArraySizeException.
		  result[i][j] = new TypeIDOfType_FlPalette[inNum];
		  for( int k = 0; k < inNum; ++k )
		  {
		 	result[i][j][k] = new TypeIDOfType_FlPalette();
		  }
	 	}
	  }
	  return result;
	}

}
