/*
 * Names five button display states as int constants numbered 0 to 4, plus a total. It also
 * provides factories for one-, two- and three-dimensional arrays in which every slot holds a new
 * ButtonState rather than null.
 */
package ca.lanredex.flight;

public class ButtonState {
	public static final int STATE_NORMAL = 0;
	public static final int STATE_HOVERED = 1;
	public static final int STATE_PUSHED = 2;
	public static final int STATE_DISABLED = 3;
	public static final int STATE_FOCUSED = 4;
	/**
	 * STATE_TOTAL equals the count of the states 0 through 4, so it can size an array indexed by
	 * state or bound a loop over all states.
	 */
	public static final int STATE_TOTAL = 5;

	public static ButtonState[] InstArrayButtonState(int size) {
		ButtonState[] array = new ButtonState[size];

		for (int i = 0; i < array.length; i++) {
			array[i] = new ButtonState();
		}

		return array;
	}

	public static ButtonState[][] InstArrayButtonState(int size1, int size2) {
		ButtonState[][] array = new ButtonState[size1][];

		for (int i = 0; i < array.length; i++) {
			array[i] = new ButtonState[size2];
		}

		for (int i = 0; i < array.length; i++) {
			for (int j = 0; j < array[i].length; j++) {
				array[i][j] = new ButtonState();
			}
		}

		return array;
	}

	/**
	 * The outer, middle and inner arrays are all allocated before any slot is filled. A zero size
	 * at any level gives empty arrays there, and a negative size throws
	 * NegativeArraySizeException.
	 */
	public static ButtonState[][][] InstArrayButtonState(int size1, int size2, int size3) {
		ButtonState[][][] array = new ButtonState[size1][][];

		for (int i = 0; i < array.length; i++) {
			array[i] = new ButtonState[size2][];
		}

		for (int i = 0; i < array.length; i++) {
			for (int j = 0; j < array[i].length; j++) {
				array[i][j] = new ButtonState[size3];
			}
		}

		for (int i = 0; i < array.length; i++) {
			for (int j = 0; j < array[i].length; j++) {
				for (int k = 0; k < array[i][j].length; k++) {
					array[i][j][k] = new ButtonState();
				}
			}
		}

		return array;
	}
}
