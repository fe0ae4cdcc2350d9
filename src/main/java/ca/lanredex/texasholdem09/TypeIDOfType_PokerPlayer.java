/*
 * Defines -1 as the invalid id and 0x7F (127) as the highest id, both as bytes, along with
 * factories for 1-D, 2-D and 3-D arrays. Each factory puts a new instance in every slot, so none
 * is left null.
 */
package ca.lanredex.texasholdem09;

public class TypeIDOfType_PokerPlayer
{
	public static final byte invalidId = -1;
	public static final byte maxId = 0x007F;

	//Array for type TypeIDOfType_PokerPlayer declared in class TypeIDOfType_PokerPlayer
	public static TypeIDOfType_PokerPlayer[] InstArrayTypeIDOfType_PokerPlayer(int count) {
		// A count of 0 gives an empty array, and a negative count throws
		// NegativeArraySizeException.
		TypeIDOfType_PokerPlayer[] newArray = new TypeIDOfType_PokerPlayer[count];

		for (int i = 0; i < count; ++i) {
			newArray[i] = new TypeIDOfType_PokerPlayer();
		}
		
		return newArray;
	}
	
	//2D-array for type TypeIDOfType_PokerPlayer declared in class TypeIDOfType_PokerPlayer
	public static TypeIDOfType_PokerPlayer[][] InstArrayTypeIDOfType_PokerPlayer(int count1, int count2) {
		// Rows are made one at a time, each of length count2, so they are never shared.
		TypeIDOfType_PokerPlayer[][] newArray = new TypeIDOfType_PokerPlayer[count1][];
		
		for (int i = 0; i < count1; ++i) {
			newArray[i] = new TypeIDOfType_PokerPlayer[count2];
			for (int j = 0; j < count2; ++j) {
				newArray[i][j] = new TypeIDOfType_PokerPlayer();
			}
		}
		return newArray;
	}

	//3D-array for type TypeIDOfType_PokerPlayer declared in class TypeIDOfType_PokerPlayer
	public static TypeIDOfType_PokerPlayer[][][] InstArrayTypeIDOfType_PokerPlayer(int count1, int count2, int count3) {
		// Builds count1 × count2 rows of count3 new instances.
		TypeIDOfType_PokerPlayer[][][] newArray = new TypeIDOfType_PokerPlayer[count1][][];
		
		for(int i = 0; i < count1; ++i) {
			newArray[i] = new TypeIDOfType_PokerPlayer[count2][];
			for(int j = 0; j < count2; ++j) {
				newArray[i][j] = new TypeIDOfType_PokerPlayer[count3];
				for(int k = 0; k < count3; ++k) {
					newArray[i][j][k] = new TypeIDOfType_PokerPlayer();
				}
			}
		}
		return newArray;
	}
}
