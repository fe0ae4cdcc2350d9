/*
 * Keeps a clock for a tree of time-driven objects. Each tick arrives through OnTime, is scaled by
 * the flow speed unless the system is paused, is added to mTotalTime, and is forwarded to every
 * registered child by SendOnTime. Children that are themselves TimeSystem instances repeat this
 * with their own speed and pause state. Removal only nulls a slot and sets mDirty, and
 * CleanUpTimeTable compacts the table at the end of each OnTime, so indices stay stable while
 * children are being ticked. Start, Stop, SetTotalTime and controller refresh each have a variant
 * that walks nested TimeSystem children.
 */
package ca.lanredex.flight;

public class TimeSystem extends TimeControlled {
    /**
     * Accumulated, speed-scaled time of this system; children receive this value, not the total
     * passed into OnTime.
     */
    public int mTotalTime;
    /**
     * Fixed-point multiplier applied to each incoming delta; one lets deltas pass through
     * unchanged, and zero makes IsPaused return true.
     */
    public F32 mTimeFlowSpeed;
    public F32 mDeltaError; // for higher precision delta
    public boolean mPaused;

    /**
     * Registered children in tick order; slots may hold null between an UnRegister and the next
     * CleanUpTimeTable.
     */
    public PtrArray_TimeControlled mTimeControlleds;

    /**
     * Set when a slot has been nulled, so CleanUpTimeTable knows that compaction is needed.
     */
    public boolean mDirty;

    public TimeSystem() {
        mTimeFlowSpeed = new F32(F32.One(16));
        mTotalTime = 0;
        mTimeControlleds = new PtrArray_TimeControlled();

        mDirty = false;
        mDeltaError = new F32(F32.Zero(16));
    }

    public void destruct() {
    }

    // overrides TimeControlled
    public void OnTime(int inTotalTime, int inDeltaTime) {
        // The incoming total time is not used; this system advances its own mTotalTime by the
        // delta instead.
        if (!IsPaused()) {
            // adjust delta based on speed, carrying the remainder for higher precision
            if (!mTimeFlowSpeed.Equals(F32.One(16))) {
                // Scaled delta plus the remainder from the previous tick: at speed one half, a
                // delta of 33 becomes 16.5, and whatever the int conversion drops is stored in
                // mDeltaError and added next time, so no time is lost over many ticks.
                F32 fp_dt = new F32(F32.FromInt(inDeltaTime, 16).Mul(mTimeFlowSpeed, 16).Add(mDeltaError));

                inDeltaTime = fp_dt.ToInt(16);
                mDeltaError = fp_dt.Sub(F32.FromInt(inDeltaTime, 16));
            }

            mTotalTime += inDeltaTime;
            SendOnTime(mTotalTime, inDeltaTime);
        }

        // Runs even while paused, so slots unregistered during the tick are compacted only after
        // every child has been visited.
        CleanUpTimeTable();
    }

    public void Start() {
        mPaused = false;
    }

    public void StartRecursively() {
        Start();
        for (int i = mTimeControlleds.Start(); i < mTimeControlleds.End(); ++i) {
            TimeControlled child = mTimeControlleds.GetAt(i);
            if (child != null && child instanceof TimeSystem) {
                ((TimeSystem)child).StartRecursively();
            }
        }
    }

    /**
     * Unlike Pause, this also rewinds the clock to zero.
     */
    public void Stop() {
        mTotalTime = 0;
        mPaused = true;
    }

    public void StopRecursively() {
        Stop();
        for (int i = mTimeControlleds.Start(); i < mTimeControlleds.End(); ++i) {
            TimeControlled child = mTimeControlleds.GetAt(i);
            if (child != null && child instanceof TimeSystem) {
                ((TimeSystem)child).StopRecursively();
            }
        }
    }

    public void Pause() {
        mPaused = true;
    }

    /**
     * Skips the pause check, the speed scaling and the table cleanup; the delta is forwarded
     * unchanged.
     */
    public void AdvanceBy(int inDeltaTime) {
        mTotalTime += inDeltaTime;
        SendOnTime(mTotalTime, inDeltaTime);
    }

    public void Init(int inTotalTime) {
        // Resets the whole subtree to zero first, so the single OnTime step below moves every
        // clock from zero to inTotalTime, scaled by the speed and skipped if paused.
        SetTotalTimeRecursively(0);
        OnTime(0, inTotalTime);
    }

    public void Init() {
        Init(0);
    }

    public void Register(TimeControlled inTimeControlled) {
        // Duplicates are ignored, so a child is ticked at most once per SendOnTime.
        if (!IsRegistered(inTimeControlled)) {
            mTimeControlleds.Insert(inTimeControlled);
        }
    }

    public void UnRegister(TimeControlled inTimeControlled) {
        int timeIndex = mTimeControlleds.Find(inTimeControlled);
        if (timeIndex >= 0) {
            // The slot is nulled rather than removed, so a SendOnTime loop in progress keeps its
            // indices.
            mTimeControlleds.SetAt(null, timeIndex);
            mDirty = true;
        }
    }

    public void UnRegisterAll() {
        PtrArray_TimeControlled timeControlleds = mTimeControlleds;

        for (int i = 0; i < timeControlleds.End(); ++i) {
            if (timeControlleds.GetAt(i) != null) {
                UnRegister(timeControlleds.GetAt(i));
            }
        }
    }

    public boolean IsRegistered(TimeControlled inControlled) {
        return (mTimeControlleds.Find(inControlled) >= 0);
    }

    public F32 GetTimeFlowSpeed() {
        return mTimeFlowSpeed.IncreasePrecision(0);
    }

    public void SetTimeFlowSpeed(F32 inNewValue) {
        mTimeFlowSpeed = inNewValue.DecreasePrecision(0);
    }

    public int GetTotalTime() {
        return mTotalTime;
    }

    public void SetTotalTime(int inNewValue) {
        mTotalTime = inNewValue;
    }

    public void SetTotalTimeRecursively(int inNewValue) {
        SetTotalTime(inNewValue);
        for (int i = mTimeControlleds.Start(); i < mTimeControlleds.End(); ++i) {
            TimeControlled child = mTimeControlleds.GetAt(i);
            if (child == null) {
                continue;
            }

            if (child instanceof TimeSystem) {
                ((TimeSystem)child).SetTotalTimeRecursively(inNewValue);
            }
        }
    }

    public boolean IsPaused() {
        // A zero flow speed counts as paused even when mPaused is false.
        return (mPaused || mTimeFlowSpeed.Equals(F32.Zero(16)));
    }

    public void OnSerialize(Package inPackage) {
        // Reading and writing share this field order; mDeltaError is not part of the stream.
        mTotalTime = inPackage.SerializeIntrinsic(mTotalTime);
        mPaused = inPackage.SerializeIntrinsic(mPaused);
        mTimeFlowSpeed = inPackage.SerializeIntrinsic(mTimeFlowSpeed);
        mTimeControlleds.OnSerialize(inPackage);

        mDirty = false;
    }

    public static final byte typeNumber = 85;	//<<TypeIDOfTimeSystem
    public static final byte typeID = 85;	//<<TypeIDOfTimeSystem
    public static final boolean supportsDynamicSerialization = true;

    public byte GetTypeID() {
        return 85;	//<<TypeIDOfTimeSystem
    }

    public static Class AsClass() {
        return null;
    }

    public static TimeSystem Cast(Object inC, TimeSystem opt) {
        return (TimeSystem)inC;
    }

    public void RefreshAllControllersIncluded() {
        for (int i = mTimeControlleds.Start(); i < mTimeControlleds.End(); ++i) {
            TimeControlled child = mTimeControlleds.GetAt(i);
            if (child == null) {
                continue;
            }

            if (child instanceof Controller) {
                ((Controller)child).Refresh();
            }
            else if (child instanceof TimeSystem) {
                ((TimeSystem)child).RefreshAllControllersIncluded();
            }
        }
    }

    public int GetNbChildren() {
        // Counts slots, including null ones still waiting for cleanup.
        return mTimeControlleds.End();
    }

    public TimeControlled GetChild(int inID) {
        return mTimeControlleds.GetAt(inID);
    }

    public void CleanUpTimeTable() {
        if (mDirty) {
            int index;
            PtrArray_TimeControlled timeControlleds = mTimeControlleds;

            // Each null slot is filled with the last entry and the last slot is removed, so the
            // order of children changes. If the last entry is itself null, the loop simply finds
            // that slot again.
            while ((index = timeControlleds.Find(null)) != -1) {
                timeControlleds.SetAt(timeControlleds.GetAt(timeControlleds.End() - 1), index);
                timeControlleds.RemoveAt(timeControlleds.End() - 1);
            }

            mDirty = false;
        }
    }

    public void SendOnTime(int inTotalTime, int inDeltaTime) {
        // Children appended during this loop, at or beyond the original end, are still called this
        // tick but with a delta of zero.
        int timeControlledsEnd = mTimeControlleds.End();
        for (int i = 0; i < mTimeControlleds.End(); ++i) {
            TimeControlled timeControlled = mTimeControlleds.GetAt(i);

            if (timeControlled != null) {
                if (i >= timeControlledsEnd) {
                    inDeltaTime = 0;
                }

                timeControlled.OnTime(inTotalTime, inDeltaTime);
            }
        }
    }

    public static TimeSystem[] InstArrayTimeSystem(int _dim1) {
        // Every element is constructed rather than left null; the two- and three-dimensional
        // overloads do the same for each cell.
        TimeSystem[] newArray = new TimeSystem[_dim1];
        for (int i = 0; i < _dim1; ++i) {
            newArray[i] = new TimeSystem();
        }
        return newArray;
    }

    public static TimeSystem[][] InstArrayTimeSystem(int _dim1, int _dim2) {
        TimeSystem[][] newArray = new TimeSystem[_dim1][];
        for (int i = 0; i < _dim1; ++i) {
            newArray[i] = new TimeSystem[_dim2];
            for (int j = 0; j < _dim2; ++j) {
                newArray[i][j] = new TimeSystem();
            }
        }
        return newArray;
    }

    public static TimeSystem[][][] InstArrayTimeSystem(int _dim1, int _dim2, int _dim3) {
        TimeSystem[][][] newArray = new TimeSystem[_dim1][][];
        for (int i = 0; i < _dim1; ++i) {
            newArray[i] = new TimeSystem[_dim2][];
            for (int j = 0; j < _dim2; ++j) {
                newArray[i][j] = new TimeSystem[_dim3];
                for (int k = 0; k < _dim3; ++k) {
                    newArray[i][j][k] = new TimeSystem();
                }
            }
        }
        return newArray;
    }
}
