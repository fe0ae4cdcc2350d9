/*
 * Holds typeId set to -1 and typeIdMax set to 127, which, unlike a typeId/typeIdAlias pair, are
 * two different values. Three overloads then build one-, two- and three-dimensional arrays, each
 * slot holding a newly made, field-less instance of this class.
 */
package ca.lanredex.flight;

public class TypeIDOfType_FlSoundBank
{

	//===================================================================
	//	 TypeIDOfType_FlSoundBank:: Local data
	//===================================================================

	public static final byte typeId = -1;
	/**
	 * 127 is the largest value a byte can hold, so no byte constant can exceed typeIdMax.
	 */
	public static final byte typeIdMax = 127;

	//===================================================================
	//	 TypeIDOfType_FlSoundBank:: Local Method(s)
	//===================================================================

	public static TypeIDOfType_FlSoundBank[] InstArrayTypeIDOfType_FlSoundBank( int inSize )
	{
	  TypeIDOfType_FlSoundBank[] result = new TypeIDOfType_FlSoundBank[inSize];
	  for( int i = 0; i < inSize; ++i )
	  {
	 	result[i] = new TypeIDOfType_FlSoundBank();
	  }
	  return result;
	}

	/**
	 * For (4, 0) it returns four empty rows rather than four nulls, since the row arrays are still
	 * allocated.
	 */
	public static TypeIDOfType_FlSoundBank[][] InstArrayTypeIDOfType_FlSoundBank( int inSize, int inCount )
	{
	  TypeIDOfType_FlSoundBank[][] result = new TypeIDOfType_FlSoundBank[inSize][];
	  for( int i = 0; i < inSize; ++i )
	  {
	 	result[i] = new TypeIDOfType_FlSoundBank[inCount];
	 	for( int j = 0; j < inCount; ++j )
	 	{
		  result[i][j] = new TypeIDOfType_FlSoundBank();
	 	}
	  }
	  return result;
	}

	public static TypeIDOfType_FlSoundBank[][][] InstArrayTypeIDOfType_FlSoundBank( int inSize, int inCount, int inNum )
	{
	  // A negative inSize fails here before any instance exists. Negative inner sizes fail only
	  // after earlier rows have already been built.
	  TypeIDOfType_FlSoundBank[][][] result = new TypeIDOfType_FlSoundBank[inSize][][];
	  for( int i = 0; i < inSize; ++i )
	  {
	 	result[i] = new TypeIDOfType_FlSoundBank[inCount][];
	 	for( int j = 0; j < inCount; ++j )
	 	{
		  result[i][j] = new TypeIDOfType_FlSoundBank[inNum];
		  for( int k = 0; k < inNum; ++k )
		  {
		 	result[i][j][k] = new TypeIDOfType_FlSoundBank();
		  }
	 	}
	  }
	  return result;
	}

}
