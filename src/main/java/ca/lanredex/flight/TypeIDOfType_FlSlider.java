/*
 * Supplies two byte constants set to 101 and three overloads that create arrays of rank one, two
 * or three. Every element gets its own new instance of this stateless class.
 */
package ca.lanredex.flight;

public class TypeIDOfType_FlSlider
{

	//===================================================================
	//	 TypeIDOfType_FlSlider:: Local data
	//===================================================================

	public static final byte typeId = 101;
	public static final byte typeIdAlias = 101;

	//===================================================================
	//	 TypeIDOfType_FlSlider:: Local Method(s)
	//===================================================================

	public static TypeIDOfType_FlSlider[] InstArrayTypeIDOfType_FlSlider( int inSize )
	{
	  TypeIDOfType_FlSlider[] result = new TypeIDOfType_FlSlider[inSize];
	  for( int i = 0; i < inSize; ++i )
	  {
	 	// The loop covers indexes 0 through inSize - 1, so the returned array never holds a null
	 	// entry.
	 	result[i] = new TypeIDOfType_FlSlider();
	  }
	  return result;
	}

	public static TypeIDOfType_FlSlider[][] InstArrayTypeIDOfType_FlSlider( int inSize, int inCount )
	{
	  TypeIDOfType_FlSlider[][] result = new TypeIDOfType_FlSlider[inSize][];
	  for( int i = 0; i < inSize; ++i )
	  {
	 	result[i] = new TypeIDOfType_FlSlider[inCount];
	 	for( int j = 0; j < inCount; ++j )
	 	{
		  result[i][j] = new TypeIDOfType_FlSlider();
	 	}
	  }
	  return result;
	}

	/**
	 * Allocation grows as inSize * inCount * inNum. For (10, 10, 10) it creates a thousand
	 * instances and 110 array objects (10 middle arrays plus 100 leaf arrays).
	 */
	public static TypeIDOfType_FlSlider[][][] InstArrayTypeIDOfType_FlSlider( int inSize, int inCount, int inNum )
	{
	  TypeIDOfType_FlSlider[][][] result = new TypeIDOfType_FlSlider[inSize][][];
	  for( int i = 0; i < inSize; ++i )
	  {
	 	result[i] = new TypeIDOfType_FlSlider[inCount][];
	 	for( int j = 0; j < inCount; ++j )
	 	{
		  // Each leaf is created fresh for every (i, j), so leaves never alias one another.
		  result[i][j] = new TypeIDOfType_FlSlider[inNum];
		  for( int k = 0; k < inNum; ++k )
		  {
		 	result[i][j][k] = new TypeIDOfType_FlSlider();
		  }
	 	}
	  }
	  return result;
	}

}
