/*
 * Defines two byte constants, both 40, and three overloads that return arrays of rank one to
 * three. Every element is a fresh instance of this field-less class, made with the implicit
 * no-argument constructor.
 */
package ca.lanredex.flight;

public class TypeIDOfType_FlRect
{

	//===================================================================
	//	 TypeIDOfType_FlRect:: Local data
	//===================================================================

	public static final byte typeId = 40;
	/**
	 * Equal to typeId. Readers get the value inlined at compile time, so changing it does not
	 * reach classes compiled earlier.
	 */
	public static final byte typeIdAlias = 40;

	//===================================================================
	//	 TypeIDOfType_FlRect:: Local Method(s)
	//===================================================================

	public static TypeIDOfType_FlRect[] InstArrayTypeIDOfType_FlRect( int inSize )
	{
	  TypeIDOfType_FlRect[] result = new TypeIDOfType_FlRect[inSize];
	  for( int i = 0; i < inSize; ++i )
	  {
	 	// Each pass constructs its own object. For inSize 2, result[0] == result[1] is false.
	 	result[i] = new TypeIDOfType_FlRect();
	  }
	  return result;
	}

	public static TypeIDOfType_FlRect[][] InstArrayTypeIDOfType_FlRect( int inSize, int inCount )
	{
	  TypeIDOfType_FlRect[][] result = new TypeIDOfType_FlRect[inSize][];
	  for( int i = 0; i < inSize; ++i )
	  {
	 	result[i] = new TypeIDOfType_FlRect[inCount];
	 	for( int j = 0; j < inCount; ++j )
	 	{
		  result[i][j] = new TypeIDOfType_FlRect();
	 	}
	  }
	  return result;
	}

	public static TypeIDOfType_FlRect[][][] InstArrayTypeIDOfType_FlRect( int inSize, int inCount, int inNum )
	{
	  TypeIDOfType_FlRect[][][] result = new TypeIDOfType_FlRect[inSize][][];
	  for( int i = 0; i < inSize; ++i )
	  {
	 	result[i] = new TypeIDOfType_FlRect[inCount][];
	 	for( int j = 0; j < inCount; ++j )
	 	{
		  result[i][j] = new TypeIDOfType_FlRect[inNum];
		  for( int k = 0; k < inNum; ++k )
		  {
		 	result[i][j][k] = new TypeIDOfType_FlRect();
		  }
	 	}
	  }
	  return result;
	}

}
