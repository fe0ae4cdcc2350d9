/*
 * Defines -1 as the invalid id and 0x7F (127, the largest positive byte) as the highest id, along
 * with factories for 1-D, 2-D and 3-D arrays. Each factory creates a new instance for every slot
 * instead of leaving nulls.
 */
package ca.lanredex.texasholdem09;

public class TypeIDOfType_PokerPlayerAI
{
	public static final byte invalidId = -1;
	public static final byte maxId = 0x007F;

	//Array for type TypeIDOfType_PokerPlayerAI declared in class TypeIDOfType_PokerPlayerAI
	public static TypeIDOfType_PokerPlayerAI[] InstArrayTypeIDOfType_PokerPlayerAI(int count) {
		// A count of 0 gives an empty array, and a negative count throws
		// NegativeArraySizeException.
		TypeIDOfType_PokerPlayerAI[] newArray = new TypeIDOfType_PokerPlayerAI[count];

		for (int i = 0; i < count; ++i) {
			newArray[i] = new TypeIDOfType_PokerPlayerAI();
		}
		
		return newArray;
	}
	
	//2D-array for type TypeIDOfType_PokerPlayerAI declared in class TypeIDOfType_PokerPlayerAI
	public static TypeIDOfType_PokerPlayerAI[][] InstArrayTypeIDOfType_PokerPlayerAI(int count1, int count2) {
		// Each of the count1 rows gets its own array of count2 new instances.
		TypeIDOfType_PokerPlayerAI[][] newArray = new TypeIDOfType_PokerPlayerAI[count1][];
		
		for (int i = 0; i < count1; ++i) {
			newArray[i] = new TypeIDOfType_PokerPlayerAI[count2];
			for (int j = 0; j < count2; ++j) {
				newArray[i][j] = new TypeIDOfType_PokerPlayerAI();
			}
		}
		return newArray;
	}

	//3D-array for type TypeIDOfType_PokerPlayerAI declared in class TypeIDOfType_PokerPlayerAI
	public static TypeIDOfType_PokerPlayerAI[][][] InstArrayTypeIDOfType_PokerPlayerAI(int count1, int count2, int count3) {
		// Builds count1 × count2 rows, each filled with count3 new instances.
		TypeIDOfType_PokerPlayerAI[][][] newArray = new TypeIDOfType_PokerPlayerAI[count1][][];
		
		for(int i = 0; i < count1; ++i) {
			newArray[i] = new TypeIDOfType_PokerPlayerAI[count2][];
			for(int j = 0; j < count2; ++j) {
				newArray[i][j] = new TypeIDOfType_PokerPlayerAI[count3];
				for(int k = 0; k < count3; ++k) {
					newArray[i][j][k] = new TypeIDOfType_PokerPlayerAI();
				}
			}
		}
		return newArray;
	}
}
