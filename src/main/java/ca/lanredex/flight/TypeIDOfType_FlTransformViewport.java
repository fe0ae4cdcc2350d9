/*
 * Holds two equal byte constants, both 116, and three overloads that create arrays of one, two or
 * three dimensions. Every element is a distinct new instance of this class, which declares no
 * instance fields.
 */
package ca.lanredex.flight;

public class TypeIDOfType_FlTransformViewport
{

	//===================================================================
	//	 TypeIDOfType_FlTransformViewport:: Local data
	//===================================================================

	public static final byte typeId = 116;
	/**
	 * Identical to typeId. Both are static final primitives with constant initializers, so their
	 * values are inlined into callers.
	 */
	public static final byte typeIdAlias = 116;

	//===================================================================
	//	 TypeIDOfType_FlTransformViewport:: Local Method(s)
	//===================================================================

	public static TypeIDOfType_FlTransformViewport[] InstArrayTypeIDOfType_FlTransformViewport( int inSize )
	{
	  TypeIDOfType_FlTransformViewport[] result = new TypeIDOfType_FlTransformViewport[inSize];
	  for( int i = 0; i < inSize; ++i )
	  {
	 	result[i] = new TypeIDOfType_FlTransformViewport();
	  }
	  return result;
	}

	/**
	 * For (2, 2) the loops construct four objects in the order [0][0], [0][1], [1][0], [1][1].
	 */
	public static TypeIDOfType_FlTransformViewport[][] InstArrayTypeIDOfType_FlTransformViewport( int inSize, int inCount )
	{
	  TypeIDOfType_FlTransformViewport[][] result = new TypeIDOfType_FlTransformViewport[inSize][];
	  for( int i = 0; i < inSize; ++i )
	  {
	 	result[i] = new TypeIDOfType_FlTransformViewport[inCount];
	 	for( int j = 0; j < inCount; ++j )
	 	{
		  result[i][j] = new TypeIDOfType_FlTransformViewport();
	 	}
	  }
	  return result;
	}

	public static TypeIDOfType_FlTransformViewport[][][] InstArrayTypeIDOfType_FlTransformViewport( int inSize, int inCount, int inNum )
	{
	  // Only the outer dimension is sized here. Middle and leaf arrays are allocated per index
	  // below, giving each branch its own storage.
	  TypeIDOfType_FlTransformViewport[][][] result = new TypeIDOfType_FlTransformViewport[inSize][][];
	  for( int i = 0; i < inSize; ++i )
	  {
	 	result[i] = new TypeIDOfType_FlTransformViewport[inCount][];
	 	for( int j = 0; j < inCount; ++j )
	 	{
		  result[i][j] = new TypeIDOfType_FlTransformViewport[inNum];
		  for( int k = 0; k < inNum; ++k )
		  {
		 	result[i][j][k] = new TypeIDOfType_FlTransformViewport();
		  }
	 	}
	  }
	  return result;
	}

}
