/*
 * Declares two equal byte constants, both 107, plus three overloads that return arrays of rank
 * one, two or three. Each overload fills every slot with a newly constructed instance, which has
 * no fields of its own.
 */
package ca.lanredex.flight;

public class TypeIDOfType_FlNodeAnimation
{

	//===================================================================
	//	 TypeIDOfType_FlNodeAnimation:: Local data
	//===================================================================

	public static final byte typeId = 107;
	public static final byte typeIdAlias = 107;

	//===================================================================
	//	 TypeIDOfType_FlNodeAnimation:: Local Method(s)
	//===================================================================

	public static TypeIDOfType_FlNodeAnimation[] InstArrayTypeIDOfType_FlNodeAnimation( int inSize )
	{
	  TypeIDOfType_FlNodeAnimation[] result = new TypeIDOfType_FlNodeAnimation[inSize];
	  for( int i = 0; i < inSize; ++i )
	  {
	 	result[i] = new TypeIDOfType_FlNodeAnimation();
	  }
	  return result;
	}

	/**
	 * Builds inSize rows of inCount elements, each row a separate array. For (2, 3) it makes two
	 * rows and six distinct objects.
	 */
	public static TypeIDOfType_FlNodeAnimation[][] InstArrayTypeIDOfType_FlNodeAnimation( int inSize, int inCount )
	{
	  TypeIDOfType_FlNodeAnimation[][] result = new TypeIDOfType_FlNodeAnimation[inSize][];
	  for( int i = 0; i < inSize; ++i )
	  {
	 	// Each row is allocated inside the loop, so inCount is only checked once inSize is
	 	// positive. (0, -1) returns an empty array, while (1, -1) throws
	 	// NegativeArraySizeException.
	 	result[i] = new TypeIDOfType_FlNodeAnimation[inCount];
	 	for( int j = 0; j < inCount; ++j )
	 	{
		  result[i][j] = new TypeIDOfType_FlNodeAnimation();
	 	}
	  }
	  return result;
	}

	public static TypeIDOfType_FlNodeAnimation[][][] InstArrayTypeIDOfType_FlNodeAnimation( int inSize, int inCount, int inNum )
	{
	  TypeIDOfType_FlNodeAnimation[][][] result = new TypeIDOfType_FlNodeAnimation[inSize][][];
	  for( int i = 0; i < inSize; ++i )
	  {
	 	result[i] = new TypeIDOfType_FlNodeAnimation[inCount][];
	 	for( int j = 0; j < inCount; ++j )
	 	{
		  result[i][j] = new TypeIDOfType_FlNodeAnimation[inNum];
		  for( int k = 0; k < inNum; ++k )
		  {
		 	result[i][j][k] = new TypeIDOfType_FlNodeAnimation();
		  }
	 	}
	  }
	  return result;
	}

}
