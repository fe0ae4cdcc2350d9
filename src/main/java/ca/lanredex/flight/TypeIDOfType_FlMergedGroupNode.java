/*
 * Holds two byte constants that are both 114, and three overloads that build one-, two- and
 * three-dimensional arrays of this class with every slot filled. The class declares no instance
 * fields, so each created instance carries no state. The overloads share nothing and never call
 * one another, so any one can be used alone.
 */
package ca.lanredex.flight;

public class TypeIDOfType_FlMergedGroupNode
{

	//===================================================================
	//	 TypeIDOfType_FlMergedGroupNode:: Local data
	//===================================================================

	public static final byte typeId = 114;
	/**
	 * Same value as typeId. Both are compile-time constants, so Java copies their values into any
	 * code that reads them, and that code must be recompiled if either value changes.
	 */
	public static final byte typeIdAlias = 114;

	//===================================================================
	//	 TypeIDOfType_FlMergedGroupNode:: Local Method(s)
	//===================================================================

	public static TypeIDOfType_FlMergedGroupNode[] InstArrayTypeIDOfType_FlMergedGroupNode( int inSize )
	{
	  // A negative inSize throws NegativeArraySizeException here. Zero gives an empty array and
	  // the loop body never runs.
	  TypeIDOfType_FlMergedGroupNode[] result = new TypeIDOfType_FlMergedGroupNode[inSize];
	  for( int i = 0; i < inSize; ++i )
	  {
	 	result[i] = new TypeIDOfType_FlMergedGroupNode();
	  }
	  return result;
	}

	public static TypeIDOfType_FlMergedGroupNode[][] InstArrayTypeIDOfType_FlMergedGroupNode( int inSize, int inCount )
	{
	  TypeIDOfType_FlMergedGroupNode[][] result = new TypeIDOfType_FlMergedGroupNode[inSize][];
	  for( int i = 0; i < inSize; ++i )
	  {
	 	result[i] = new TypeIDOfType_FlMergedGroupNode[inCount];
	 	for( int j = 0; j < inCount; ++j )
	 	{
		  result[i][j] = new TypeIDOfType_FlMergedGroupNode();
	 	}
	  }
	  return result;
	}

	public static TypeIDOfType_FlMergedGroupNode[][][] InstArrayTypeIDOfType_FlMergedGroupNode( int inSize, int inCount, int inNum )
	{
	  TypeIDOfType_FlMergedGroupNode[][][] result = new TypeIDOfType_FlMergedGroupNode[inSize][][];
	  for( int i = 0; i < inSize; ++i )
	  {
	 	result[i] = new TypeIDOfType_FlMergedGroupNode[inCount][];
	 	for( int j = 0; j < inCount; ++j )
	 	{
		  result[i][j] = new TypeIDOfType_FlMergedGroupNode[inNum];
		  for( int k = 0; k < inNum; ++k )
		  {
		 	result[i][j][k] = new TypeIDOfType_FlMergedGroupNode();
		  }
	 	}
	  }
	  return result;
	}

}
