/*
 * Provides two byte constants equal to 113 and three independent overloads that allocate one-,
 * two- and three-level arrays. Each overload fills every leaf with a fresh instance of this class,
 * which carries no state.
 */
package ca.lanredex.flight;

public class TypeIDOfType_FlSystemFontBlob
{

	//===================================================================
	//	 TypeIDOfType_FlSystemFontBlob:: Local data
	//===================================================================

	public static final byte typeId = 113;
	/**
	 * Same value as typeId. Recompile any code that reads either constant after changing it,
	 * because the value is copied in at compile time.
	 */
	public static final byte typeIdAlias = 113;

	//===================================================================
	//	 TypeIDOfType_FlSystemFontBlob:: Local Method(s)
	//===================================================================

	public static TypeIDOfType_FlSystemFontBlob[] InstArrayTypeIDOfType_FlSystemFontBlob( int inSize )
	{
	  TypeIDOfType_FlSystemFontBlob[] result = new TypeIDOfType_FlSystemFontBlob[inSize];
	  for( int i = 0; i < inSize; ++i )
	  {
	 	result[i] = new TypeIDOfType_FlSystemFontBlob();
	  }
	  return result;
	}

	/**
	 * Each row is its own array of length inCount. For (3, 1) there are three rows holding one
	 * object each.
	 */
	public static TypeIDOfType_FlSystemFontBlob[][] InstArrayTypeIDOfType_FlSystemFontBlob( int inSize, int inCount )
	{
	  TypeIDOfType_FlSystemFontBlob[][] result = new TypeIDOfType_FlSystemFontBlob[inSize][];
	  for( int i = 0; i < inSize; ++i )
	  {
	 	result[i] = new TypeIDOfType_FlSystemFontBlob[inCount];
	 	for( int j = 0; j < inCount; ++j )
	 	{
		  result[i][j] = new TypeIDOfType_FlSystemFontBlob();
	 	}
	  }
	  return result;
	}

	public static TypeIDOfType_FlSystemFontBlob[][][] InstArrayTypeIDOfType_FlSystemFontBlob( int inSize, int inCount, int inNum )
	{
	  TypeIDOfType_FlSystemFontBlob[][][] result = new TypeIDOfType_FlSystemFontBlob[inSize][][];
	  for( int i = 0; i < inSize; ++i )
	  {
	 	result[i] = new TypeIDOfType_FlSystemFontBlob[inCount][];
	 	for( int j = 0; j < inCount; ++j )
	 	{
		  result[i][j] = new TypeIDOfType_FlSystemFontBlob[inNum];
		  // Runs inNum times for every (i, j). With (2, 2, 2) it makes eight instances spread over
		  // four leaf arrays.
		  for( int k = 0; k < inNum; ++k )
		  {
		 	result[i][j][k] = new TypeIDOfType_FlSystemFontBlob();
		  }
	 	}
	  }
	  return result;
	}

}
