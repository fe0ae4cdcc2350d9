/*
 * Holds three byte constants naming which side of a bounding box is of interest, plus factories
 * that build one-, two- and three-dimensional arrays in which every slot holds a new instance
 * instead of null.
 */
package ca.lanredex.flight;

// Which side of a bounding box is of interest?
public class BoundsSide {
	public static final byte Inside = 1;
	public static final byte Outside = -1;
	/**
	 * Because BothSides is zero, an unassigned byte field or a new byte array element already
	 * reads as BothSides.
	 */
	public static final byte BothSides = 0;

	public static BoundsSide[] InstArrayBoundsSide(int size) {
		BoundsSide[] array = new BoundsSide[size];

		for (int i = 0; i < array.length; i++) {
			array[i] = new BoundsSide();
		}

		return array;
	}

	/**
	 * Each row is its own array of length size2, so rows never share elements, and a size1 of zero
	 * returns an empty outer array.
	 */
	public static BoundsSide[][] InstArrayBoundsSide(int size1, int size2) {
		BoundsSide[][] array = new BoundsSide[size1][];

		for (int i = 0; i < array.length; i++) {
			array[i] = new BoundsSide[size2];
		}

		for (int i = 0; i < array.length; i++) {
			for (int j = 0; j < array[i].length; j++) {
				array[i][j] = new BoundsSide();
			}
		}

		return array;
	}

	public static BoundsSide[][][] InstArrayBoundsSide(int size1, int size2, int size3) {
		BoundsSide[][][] array = new BoundsSide[size1][][];

		for (int i = 0; i < array.length; i++) {
			array[i] = new BoundsSide[size2][];
		}

		for (int i = 0; i < array.length; i++) {
			for (int j = 0; j < array[i].length; j++) {
				array[i][j] = new BoundsSide[size3];
			}
		}

		for (int i = 0; i < array.length; i++) {
			for (int j = 0; j < array[i].length; j++) {
				for (int k = 0; k < array[i][j].length; k++) {
					array[i][j][k] = new BoundsSide();
				}
			}
		}

		return array;
	}
}
