/*
 * Defines two byte constants, -1 for an invalid id and 0x7F (127, the largest positive byte) as
 * the highest id, and factories that build 1-D, 2-D and 3-D arrays of this type. Every factory
 * fills each slot with a new instance instead of leaving it null. The constants belong to the
 * class, so no instance is needed to use them.
 */
package ca.lanredex.texasholdem09;

public class TypeIDOfType_Array_PlayerDecision
{
	public static final byte invalidId = -1;
	public static final byte maxId = 0x007F;

	//Array for type TypeIDOfType_Array_PlayerDecision declared in class TypeIDOfType_Array_PlayerDecision
	public static TypeIDOfType_Array_PlayerDecision[] InstArrayTypeIDOfType_Array_PlayerDecision(int count) {
		// A count of 0 gives an empty array, and a negative count makes Java throw
		// NegativeArraySizeException.
		TypeIDOfType_Array_PlayerDecision[] newArray = new TypeIDOfType_Array_PlayerDecision[count];

		for (int i = 0; i < count; ++i) {
			newArray[i] = new TypeIDOfType_Array_PlayerDecision();
		}
		
		return newArray;
	}
	
	//2D-array for type TypeIDOfType_Array_PlayerDecision declared in class TypeIDOfType_Array_PlayerDecision
	public static TypeIDOfType_Array_PlayerDecision[][] InstArrayTypeIDOfType_Array_PlayerDecision(int count1, int count2) {
		// Each row is built separately with count2 new instances, so no two rows share an array.
		TypeIDOfType_Array_PlayerDecision[][] newArray = new TypeIDOfType_Array_PlayerDecision[count1][];
		
		for (int i = 0; i < count1; ++i) {
			newArray[i] = new TypeIDOfType_Array_PlayerDecision[count2];
			for (int j = 0; j < count2; ++j) {
				newArray[i][j] = new TypeIDOfType_Array_PlayerDecision();
			}
		}
		return newArray;
	}

	//3D-array for type TypeIDOfType_Array_PlayerDecision declared in class TypeIDOfType_Array_PlayerDecision
	public static TypeIDOfType_Array_PlayerDecision[][][] InstArrayTypeIDOfType_Array_PlayerDecision(int count1, int count2, int count3) {
		// Nests one more level: count1 × count2 rows, each holding count3 new instances.
		TypeIDOfType_Array_PlayerDecision[][][] newArray = new TypeIDOfType_Array_PlayerDecision[count1][][];
		
		for(int i = 0; i < count1; ++i) {
			newArray[i] = new TypeIDOfType_Array_PlayerDecision[count2][];
			for(int j = 0; j < count2; ++j) {
				newArray[i][j] = new TypeIDOfType_Array_PlayerDecision[count3];
				for(int k = 0; k < count3; ++k) {
					newArray[i][j][k] = new TypeIDOfType_Array_PlayerDecision();
				}
			}
		}
		return newArray;
	}
}
