package ca.lanredex.flight;

/**
 * Each of the three four-slot groups in mValueBuffer holds one value of the controlled type. The
 * getters combine the current and requested groups only in relative mode.
 */
public abstract class Controller extends TimeControlled {

public TimeControlled mControllee;
public int mControlledValueCode;
public byte mAbsolute;
public byte mCacheState;
public byte mStartState;
// [0..3] current value, [4..7] requested value, [8..11] cached value
public int[] mValueBuffer = new int[12];

public static final boolean supportsDynamicSerialization = true;
		public static final byte ValueTypeNone = 0;
		public static final byte ValueTypeBool = 1;
		public static final byte ValueTypeInt = 2;
		public static final byte ValueTypeFloat = 3;
		public static final byte ValueTypeCoord2 = 4;
		public static final byte ValueTypeRect = 5;
		public static final byte ValueTypeColor = 6;
		public static final byte ValueTypeVec3 = 7;
		public static final byte ValueTypeQuaternion = 8;
        public static final byte absolute = (byte)0;
        public static final byte relative = (byte)1;
        public static final byte uninitialized = (byte)0;
        public static final byte initialized = (byte)1;

public static final byte typeNumber = (byte)'W';
public static final byte typeID = (byte)'W';

public static Controller Cast( Object o, Controller dummy )
{
	return (Controller)o;
}

public byte GetTypeID()
{
	return typeID;
}

public static Class AsClass()
{
  return null;
}

/**
 * Destructor
 */
public void destruct()
{
	mControllee = null;
}

public Vector2_short GetCoord2Value()
{
	return new Vector2_short(GetCoord2ValueX(), GetCoord2ValueY());
}

public short GetCoord2ValueX()
{
	int[] values = mValueBuffer;
	
	// In relative mode the requested slot is added to the captured current slot and the sum is cut
	// to a short, so 32767 + 1 wraps to -32768.
	if (mAbsolute != absolute)
		return (short)(values[0] + values[4]);
	else
		return (short)values[0];
}

public short GetCoord2ValueY()
{
	int[] values = mValueBuffer;
	
	if (mAbsolute != absolute)
		return (short)(values[1] + values[5]);
	else
		return (short)values[1];
}

public int GetLongValue()
{
	int[] values = mValueBuffer;
	
	if (mAbsolute != absolute)
		return values[0] + values[4];
	else
		return values[0];
}

public boolean GetBoolValue()
{
	// Only the lowest bit counts, so a stored 2 reads as false.
	return (GetLongValue() & 1) != 0;
}

public FlRect GetRectValue()
{
	int[] values = mValueBuffer;
	
	if (mAbsolute != absolute)
		return new FlRect((short)(values[0] + values[4]), (short)(values[1] + values[5]), (short)(values[2] + values[6]), (short)(values[3] + values[7]));
	else
		return new FlRect((short)values[0], (short)values[1], (short)values[2], (short)values[3]);
}

public FlColor GetColorValue()
{
	int[] values = mValueBuffer;
	FlColor color = new FlColor();
	
	if (mAbsolute != absolute) {
		color.SetRed((Memory.MakeUnsignedByte((byte)(values[0] + values[4]))));
		color.SetGreen(Memory.MakeUnsignedByte((byte)(values[1] + values[5])));
		color.SetBlue(Memory.MakeUnsignedByte((byte)(values[2] + values[6])));
	}
	else {
		color.SetRed(Memory.MakeUnsignedByte((byte)values[0]));
		color.SetGreen(Memory.MakeUnsignedByte((byte)values[1]));
		color.SetBlue(Memory.MakeUnsignedByte((byte)values[2]));
	}
	
	return color;
}

public FVec3T_F32 GetFVec3Value()
{
	int[] values = mValueBuffer;
	
	if (mAbsolute != absolute)
		return new FVec3T_F32(new F32(values[0] + values[4], 16), new F32(values[1] + values[5], 16), new F32(values[2] + values[6], 16));
	else
		return new FVec3T_F32(new F32(values[0], 16), new F32(values[1], 16), new F32(values[2], 16));
}

public FQuaternionT_F32 GetFQuaternionValue()
{
	int[] values = mValueBuffer;
	
	// Quaternions use scale 28 to match SetValue(FQuaternionT_F32). In relative mode they are
	// combined by multiplying requested by current, not by adding slots.
	FQuaternionT_F32 quaternion = new FQuaternionT_F32(new F32(values[0], 28), new FVec3T_F32(new F32(values[1], 28), new F32(values[2], 28), new F32(values[3], 28)) );
	
	if (mAbsolute != absolute) {
		quaternion.Assign(new FQuaternionT_F32( new F32(values[4], 28), new FVec3T_F32(new F32(values[5], 28), new F32(values[6], 28), new F32(values[7], 28)) ).Mul(quaternion));
	}
	
	return quaternion;
}

public F32 GetF32Value()
{
	int[] values = mValueBuffer;
	
	if (mAbsolute != absolute)
		return new F32(values[0] + values[4], 16);
	else
		return new F32(values[0], 16);
}

public void SetValue(short x, short y) {
	// SetValue writes only the requested group [4..7]. Slots a type does not use keep their old
	// contents.
	mValueBuffer[4] = x;
	mValueBuffer[5] = y;
}

public void SetValue(short x, short y, short w, short h) { 
	mValueBuffer[4] = x;
	mValueBuffer[5] = y;
	mValueBuffer[6] = w;
	mValueBuffer[7] = h;
}

public void SetValue(FlColor color) 
{
	mValueBuffer[4] = color.GetRed();
	mValueBuffer[5] = color.GetGreen();
	mValueBuffer[6] = color.GetBlue();
}
public void SetValue(boolean value) 
{
	mValueBuffer[4] = value?(byte)1:(byte)0;
}
public void SetValue(int value) 
{ 
	mValueBuffer[4] = value;
}

public void SetValue(FVec3T_F32 vec) 
{ 
	mValueBuffer[4] = vec.x.ToFixedPoint(16);
	mValueBuffer[5] = vec.y.ToFixedPoint(16);
	mValueBuffer[6] = vec.z.ToFixedPoint(16);
}

public void SetValue(FQuaternionT_F32 quat) 
{ 
	mValueBuffer[4] = quat.GetS().ToFixedPoint(28);
	mValueBuffer[5] = quat.GetVx().ToFixedPoint(28);
	mValueBuffer[6] = quat.GetVy().ToFixedPoint(28);
	mValueBuffer[7] = quat.GetVz().ToFixedPoint(28);
}

public void SetValue(F32 n) 
{ 
	mValueBuffer[4] = n.ToFixedPoint(16);
} 

/**
 * The size must not exceed 4. In relative mode a larger size would add cached slots, and past 8
 * the index goes out of bounds.
 */
public void GetControlledValue(int[] dest, int size) {
	for (int i = 0; i < size; i++) {
		dest[i] = mValueBuffer[i];

		if (mAbsolute != absolute)
			dest[i] += mValueBuffer[4 + i];
	}
} 

/**
 * A size above 4 overwrites the cached group, and above 8 it throws.
 */
public void SetRequestedValue(int[] src, int size) {
	int[] values = mValueBuffer;
	
	for (int i = 0; i < size; i++)
		values[4 + i] = src[i];
} 

public abstract void OnTime(int deltaTime, int elapsedTime);

public void Restore() {
	if (mStartState != uninitialized) {
		// This copy has to happen before ControlValue so that the controllee receives the
		// requested value.
		CopyValue(0, 4);	// copy new value in mValueBuffer [4..7] -> mValueBuffer [0..3] 

		// do a temporary absolute mode to restore relative value in mAbsolute == relative controller
		byte absolute = mAbsolute;
		// While the mode is absolute the getters return the current group as is, without the
		// requested offset added. The saved mode is put back right after.
		mAbsolute = Controller.absolute;
		mControllee.ControlValue(mControlledValueCode, true, this);
		mAbsolute = absolute;
	}

	// Clearing the cache makes NeedsUpdate return true, so the next DefaultOnTime pushes the value
	// again.
	Refresh();
}

public void Refresh() {
	mCacheState = uninitialized;
}

/**
 * Resetting both flags makes the next DefaultOnTime recapture the controllee's value and push it.
 */
public void SetControlParameters(TimeControlled controllee, int controlledValueCode) {
	mControllee = controllee;
	mControlledValueCode = controlledValueCode;
	mStartState = uninitialized;
	mCacheState = uninitialized;
}

public void SetControllee (TimeControlled controllee) {
	SetControlParameters(controllee, mControlledValueCode);
}

public void SetControlledValueCode(int controlledValueCode) {
	SetControlParameters(mControllee, controlledValueCode);
}

public TimeControlled GetControllee () {
	return mControllee;
}

/**
 * The control can be either absolute (i.e., "apply to default") or
 * relative (i.e., "apply to current").   In the former case,
 * the controlled object will be set to the value specified in the
 * Controller, reguardless of its current value.  That is to say, the
 * current state isn't factored into the equation.   In the later case
 * (i.e. mAbsolute == relative), the controlled value will be the
 * sum of the initial value plus the controled value.  Initial value
 * refers to the value of the controlled object before this controller
 * started controlling it.   The initial value is captured during the
 * first call to OnTime().
 *
 * @return true if controller works in absolute mode
 */
public boolean IsAbsolute () {
	return mAbsolute == absolute;
}

/**
 * Make the controller absolute or relative (i.e., "apply to default" or "apply to current").
 * See previous doc for definiton of "absolute" and "relative".
 * <strong>Warning:  This change takes effect only on the next call to OnTime().</strong>
 * @param abs true for absolute mode, false for relative mode
 */
public void SetIsAbsolute(boolean abs) {
	// A recapture is forced only when the mode actually changes.
	if (abs != (mAbsolute == Controller.absolute)) {
		mAbsolute = abs ? Controller.absolute : Controller.relative;
		mStartState = uninitialized;
	}
}

/**
 * Forces the current value of the controllee to be captured again
 * on the next update.
 */
public void ResetControllee() {
	mStartState = uninitialized;
}

public void OnSerialize(Package serializer) {
	// Pointer, code and mode must be serialized in this same order on both read and write.
	mControllee = TimeControlled.Cast(serializer.SerializePointer(TimeControlled.typeID, true, false),null);
	mControlledValueCode = serializer.SerializeIntrinsic(mControlledValueCode);
	SetIsAbsolute(serializer.SerializeIntrinsic(IsAbsolute()));
}

public void DefaultOnTime(int deltaTime, int elapsedTime) {
	// With no controllee nothing happens, and both state flags stay as they are.
	if (mControllee == null)
		return;

	// The controllee's value is read once, through ControlValue with false, before the first push.
	if (mStartState == uninitialized) {
		GetCurrentValue();
		mStartState = initialized;
	}

	// A push happens only when there is no cache or the current group differs from the cached one.
	if (NeedsUpdate()) {
		mControllee.ControlValue(mControlledValueCode, true, this);
		UpdateCache();
	}
}

public void GetCurrentValue() {
	mControllee.ControlValue(mControlledValueCode, false, this);
}

public boolean NeedsUpdate() {
	if (mCacheState == uninitialized)
		return true;

	for (int i=0; i < 4; i++)
		if (mValueBuffer[8 + i] != mValueBuffer[i])
			return true;

	return false;
}

public void UpdateCache() {
	CopyValue(8, 0);
	mCacheState = initialized;
}

/**
 * dest and src are the starting offsets of four-slot groups: 0, 4 or 8.
 */
public void CopyValue(int dest, int src) {
	for (int i=0; i < 4; i++)
		mValueBuffer[dest+i] = mValueBuffer[src+i];
}
} // end of class Controller
