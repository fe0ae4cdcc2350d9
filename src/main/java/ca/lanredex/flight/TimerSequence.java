/*
 * Extends TimeSystem so that each child slot has a start time and a duration. A child is ticked
 * only while the parent clock overlaps that interval, and it sees time relative to the interval
 * start. RegisterInterval fills the slots, and mStartDurationTimes holds one start/duration pair
 * per slot at indices 2i and 2i+1, so slot positions must never shift. For that reason UnRegister
 * only nulls slots and CleanUpTimeTable does nothing. When the pair array is empty, ticking falls
 * back to plain TimeSystem forwarding.
 */
package ca.lanredex.flight;

public class TimerSequence extends TimeSystem {
    /**
     * Pairs are stored as short, so starts and durations outside the short range wrap when cast in
     * RegisterInterval.
     */
    public short[] mStartDurationTimes = null;
    
    /**
     * A duration equal to this value means the interval never ends.
     */
    public static final short Infinite = Short.MAX_VALUE;
    
    public TimerSequence() {
    }

    public TimerSequence(int inSize) {
        // Two shorts per slot: the start, then the duration.
        mStartDurationTimes = new short[inSize * 2];
        mTimeControlleds.SetSize(inSize);
    }

    public void destruct() {
        mStartDurationTimes = null;
    }
    
    /**
     * Ignored, since a child added without an interval pair would have no timing.
     */
    public void Register(TimeControlled inTimeControlled) {
        // not supported
    }
    
    public void UnRegister(TimeControlled inTimeControlled) {
        PtrArray_TimeControlled timeControlleds = mTimeControlleds;

        for (int i = 0; i < timeControlleds.End(); ++i) {
            if (timeControlleds.GetAt(i) == inTimeControlled) {
                // Every occurrence is cleared and mDirty is left untouched, which keeps slot
                // indices aligned with their pairs.
                timeControlleds.SetAt(null, i);
            }
        }
    }
    
    public void RegisterInterval(TimeControlled inTimeControlled, int startTime, int duration) {
        PtrArray_TimeControlled timeControlleds = mTimeControlleds;
        
        int i=0;
        // Scans to the first null slot; the new child and its pair take that index.
        for ( ; i<timeControlleds.End() && timeControlleds.GetAt(i) != null; ++i)
        {}
        
        timeControlleds.SetAt(inTimeControlled, i);
        mStartDurationTimes[i * 2] = (short)startTime;
        mStartDurationTimes[i * 2 + 1] = (short)duration;
    }
    
    public void SetTotalTimeRecursively(int inNewValue) {
        SetTotalTime(inNewValue);
        for (int i = mTimeControlleds.Start(); i < mTimeControlleds.End(); ++i) {
            TimeControlled child = mTimeControlleds.GetAt(i);
            if (child == null) {
                continue;
            }

            if (child instanceof TimeSystem) {
                // Child clocks are set in local time: a parent time of 130 with a start of 100
                // sets the child to 30.
                short startTime = mStartDurationTimes[i*2];
                ((TimeSystem)child).SetTotalTimeRecursively(inNewValue - (int)startTime);
            }
        }
    }
    
    public static final byte typeNumber = 86;	//<<TypeIDOfTimerSequence
    public static final byte typeID = 86;	//<<TypeIDOfTimerSequence
    public static final boolean supportsDynamicSerialization = true;
    
    public byte GetTypeID() { return typeID; }
    
    public static Class AsClass() { return null; }
    
    public static TimerSequence Cast( Object inC, TimerSequence opt ) { return (TimerSequence)inC; }
    
    public void OnSerialize(Package inPackage) {
        super.OnSerialize(inPackage);
        
        // The count is the number of shorts, which is twice the slot count, so the table size is
        // set to half of it.
        short arraySize = inPackage.SerializeIntrinsic((short)0);
        mStartDurationTimes = inPackage.SerializeIntrinsics(mStartDurationTimes, arraySize);
        mTimeControlleds.SetSize(arraySize / 2);
    }
    
    public void Init(int inTotalTime) {
        super.Init(inTotalTime);
        
        if (Empty()) {
            return;
        }

        PtrArray_TimeControlled timeControlleds = super.mTimeControlleds;
        for (int i = 0; i < timeControlleds.End(); ++i) {
            TimeControlled timeControlled = timeControlleds.GetAt(i);
            if (timeControlled != null) {
                // After the base Init, each child is also called directly with total 0 and the
                // full inTotalTime as delta, whatever its interval.
                timeControlled.OnTime(0, inTotalTime);
            }
        }
    }

    public void Init() {
        Init(0);
    }
        
    public void CleanUpTimeTable() {
        // not supported
    }
    
    public void SendOnTime(int inTotalTime, int inDeltaTime) {
        if (Empty()) {
            super.SendOnTime(inTotalTime, inDeltaTime);
            return;
        }
        
        PtrArray_TimeControlled timeControlleds = mTimeControlleds;

        for (int i = 0; i < timeControlleds.End(); ++i) {
            TimeControlled timeControlled = timeControlleds.GetAt(i);
            if (timeControlled == null) {
                continue;
            }

            short startTime = mStartDurationTimes[i*2];
            short duration = mStartDurationTimes[i*2 + 1];
            // endTime stays Infinite for intervals that never end.
            short endTime = (short)((duration != Infinite) ? (startTime + duration) : Infinite);

            int deltaEnd = inTotalTime;
            // The tick covers the window from deltaStart to deltaEnd; a child is called when this
            // window overlaps its interval, with the edges included.
            int deltaStart = deltaEnd - inDeltaTime;

            boolean dealWithSituation = false;
            if (deltaEnd >= (int)startTime && (deltaStart <= (int)endTime || endTime == Infinite)) {
                dealWithSituation = true;
            }
            else if ((deltaStart >= (int)startTime &&
                (deltaEnd <= (int)endTime || endTime == Infinite))) {
                dealWithSituation = true;
            }

            // With start 100 and duration 50, a tick to 120 with delta 30 is clamped to 100..120
            // and calls OnTime(20, 20). A tick to 160 with delta 40 is clamped to 120..150 and
            // calls OnTime(50, 30). A tick to 200 with delta 40 misses the interval and makes no
            // call.
            if (dealWithSituation) {
                if ((int)startTime > deltaStart) {
                    deltaStart = startTime;
                }
                if (endTime != Infinite && (int)endTime < deltaEnd) {
                    deltaEnd = endTime;
                }

                timeControlled.OnTime(deltaEnd - (int)startTime, deltaEnd - deltaStart);
            }
        }
    }
    
    public boolean Empty() {
        // The pair array must already be set, either by the sized constructor or by OnSerialize,
        // before this is called.
        return (mStartDurationTimes.length == 0);
    }
    
    public static TimerSequence[] InstArrayTimerSequence(int _dim1) {
        // Uses the no-argument constructor, so elements have no pair array until they are sized or
        // deserialized.
        TimerSequence[] newArray = new TimerSequence[_dim1];
        for (int i = 0; i < _dim1; ++i) {
            newArray[i] = new TimerSequence();
        }
        return newArray;
    }

    public static TimerSequence[][] InstArrayTimerSequence(int _dim1, int _dim2) {
        TimerSequence[][] newArray = new TimerSequence[_dim1][];
        for (int i = 0; i < _dim1; ++i) {
            newArray[i] = new TimerSequence[_dim2];
            for (int j = 0; j < _dim2; ++j) {
                newArray[i][j] = new TimerSequence();
            }
        }
        return newArray;
    }

    public static TimerSequence[][][] InstArrayTimerSequence(int _dim1, int _dim2, int _dim3) {
        TimerSequence[][][] newArray = new TimerSequence[_dim1][][];
        for (int i = 0; i < _dim1; ++i) {
            newArray[i] = new TimerSequence[_dim2][];
            for (int j = 0; j < _dim2; ++j) {
                newArray[i][j] = new TimerSequence[_dim3];
                for (int k = 0; k < _dim3; ++k) {
                    newArray[i][j][k] = new TimerSequence();
                }
            }
        }
        return newArray;
    }
}
