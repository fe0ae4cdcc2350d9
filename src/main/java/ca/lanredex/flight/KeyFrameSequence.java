/*
 * Stores keyframe animation in one packed short array and evaluates it at a given time. The array
 * starts with an eight-short header: key count, values per key, bytes per value, value point
 * position, time shift, interpolator code, looping period and a cached key index. One stored time
 * per key follows, then the values packed at one, two or four bytes each. SetKeyFrame writes a key
 * after ExtendTimeValues has rescaled the times. GetObjectValue reads through GetKeyFrameIndex,
 * GetKeyFrameValue and GetTimeRatio, using the static mValueBuffer that all instances share, so
 * evaluations must not overlap.
 */
package ca.lanredex.flight;

public class KeyFrameSequence
{

    public static KeyFrameSequence Cast(Object o, KeyFrameSequence sequence)
    {
        return (KeyFrameSequence)o;
    }

    public KeyFrameSequence()
    {
        mValues = null;
    }

    public KeyFrameSequence(short keyCount, byte bytesPerValue, byte pointPosition, byte valuesPerKey)
    {
        mValues = null;
        // The size is the header, plus one time per key, plus the value bytes rounded up to whole
        // shorts. For example, 3 keys of 3 one-byte values make 9 bytes, (9 + 1) >> 1 = 5 shorts,
        // so 8 + 3 + 5 = 16.
        short values[] = new short[8 + keyCount + (keyCount * (int)bytesPerValue * (int)valuesPerKey + 1 >> 1)];
        values[FieldKeysPerChannel] = keyCount;
        values[FieldBytesPerValue] = bytesPerValue;
        values[FieldPointPosition] = pointPosition;
        values[FieldTimePointPosition] = 0;
        values[FieldValuesPerKey] = valuesPerKey;
        // Code 1 is linear. GetObjectValue also handles codes 5 and 6 and treats any other code as
        // a step that holds the earlier key.
        values[FieldSingleInterpolator] = 1;
        values[FieldLoopingPeriod] = 0;
        values[FieldLastIndex] = -1;
        mValues = values;
    }

    public void destruct()
    {
        mValues = null;
    }

    /**
     * Slots 0 to 3 of the shared buffer take key k and slots 4 to 7 take key k + 1. So a key may
     * hold at most four values, and result needs room for valuesPerKey ints.
     */
    public void GetObjectValue(int i, int result[])
    {
        short valueCount = mValues[FieldValuesPerKey];
        int j = (int)mValues[FieldLoopingPeriod] << (int)mValues[FieldTimePointPosition];
        int buffer[] = mValueBuffer;
        if(j != 0)
            i = FlMath.Modulo(i, j);
        int k = GetKeyFrameIndex(i);
        GetKeyFrameValue(k, buffer, 0);
        if(mValues[FieldSingleInterpolator] == 1)
        {
            GetKeyFrameValue(k + 1, buffer, 4);
            // Four-byte values are blended in F32 arithmetic at the sequence's point position and
            // return at once.
            if(mValues[FieldBytesPerValue] > 2)
            {
                F32 f = new F32(GetTimeRatio(i, k, k + 1));
                for(int i1 = 0; i1 < valueCount; i1++)
                {
                    F32 f1 = new F32(buffer[i1], mValues[FieldPointPosition]);
                    F32 f2 = new F32(buffer[4 + i1], mValues[FieldPointPosition]);
                    F32 f3 = Interpolator.InterpolateLinear(f1, f2, f);
                    result[i1] = f3.ToFixedPoint(mValues[FieldPointPosition]);
                }

                return;
            }
            // One- and two-byte values are blended in integer arithmetic. The corrected indices
            // let a looping sequence pair its last key with key 0.
            int l = GetCorrectedIndex(k);
            int j1 = GetCorrectedIndex(k + 1);
            int k1 = (int)mValues[l + FieldTimeValues] << (int)mValues[FieldTimePointPosition];
            int l1 = (int)mValues[j1 + FieldTimeValues] << (int)mValues[FieldTimePointPosition];
            // When the pair wraps from the last key to the first, the later time moves up one
            // period. The query time also moves up if it lies before that later time, so both sit
            // on one axis.
            if(l > j1)
            {
                if(i < l1)
                    i += j;
                l1 += j;
            }
            int i2 = l1 - k1;
            if(i2 != 0)
            {
                int j2 = l1 - i;
                int k2 = i - k1;
                // Adding half the span, with the sign of the sum, rounds to nearest. Example:
                // times 0 and 10, time 3, values 100 and 200 give 7*100 + 3*200 = 1300, then (1300
                // + 5) / 10 = 130. A zero span leaves key k's value unchanged.
                int l2 = FlMath.Absolute(i2 >> 1);
                for(int j3 = 0; j3 < valueCount; j3++)
                {
                    int i3 = j2 * buffer[j3] + k2 * buffer[4 + j3];
                    buffer[j3] = (i3 + (i3 >= 0 ? l2 : -l2 + 1)) / i2;
                }

            }
        } else
        {
            if(mValues[FieldSingleInterpolator] == 5)
            {
                GetKeyFrameValue(k + 1, buffer, 4);
                F32 f4 = new F32(GetTimeRatio(i, k, k + 1));
                for(int j4 = 0; j4 < valueCount; j4++)
                {
                    F32 f5 = new F32(buffer[j4], mValues[FieldPointPosition]);
                    F32 f6 = new F32(buffer[4 + j4], mValues[FieldPointPosition]);
                    F32 f7 = Interpolator.InterpolateEaseIn(f5, f6, f4);
                    result[j4] = f7.ToFixedPoint(mValues[FieldPointPosition]);
                }

                return;
            }
            if(mValues[FieldSingleInterpolator] == 6)
            {
                GetKeyFrameValue(k + 1, buffer, 4);
                F32 f8 = new F32(GetTimeRatio(i, k, k + 1));
                for(int k3 = 0; k3 < valueCount; k3++)
                {
                    F32 f9 = new F32(buffer[k3], mValues[FieldPointPosition]);
                    F32 f10 = new F32(buffer[4 + k3], mValues[FieldPointPosition]);
                    F32 f11 = Interpolator.InterPolateEaseOut(f9, f10, f8);
                    result[k3] = f11.ToFixedPoint(mValues[FieldPointPosition]);
                }

                return;
            }
        }
        // Reached by the integer linear blend and by any unknown interpolator code, which
        // therefore yields key k's value.
        for(int l3 = 0; l3 < valueCount; l3++)
            result[l3] = buffer[l3];

    }

    /**
     * The time is stored as j shifted right by the time shift, so bits below that shift are lost;
     * ExtendTimeValues first widens the shift if j does not fit a short. The caller's values array
     * is changed in place.
     */
    public void SetKeyFrame(int i, int j, int values[])
    {
        ExtendTimeValues(j);
        mValues[FieldTimeValues + i] = (short)(j >> (int)mValues[FieldTimePointPosition]);
        for(int k = 0; k < mValues[FieldValuesPerKey]; k++)
            values[k] >>= -mValues[FieldPointPosition];

        SetKeyFrameValue(i, values);
    }

    /**
     * Each F32 is turned into fixed point at the sequence's point position, then shifted by k
     * minus that position. With k 4 and point position 8, l is -4 and each value moves four bits
     * left. The caller's array is left unchanged.
     */
    public void SetKeyFrame(int i, int j, F32 values[], int k)
    {
        ExtendTimeValues(j);
        mValues[FieldTimeValues + i] = (short)(j >> (int)mValues[FieldTimePointPosition]);
        int fixedValues[] = new int[mValues[FieldValuesPerKey]];
        int l = k - mValues[FieldPointPosition];
        for(int i1 = 0; i1 < mValues[FieldValuesPerKey]; i1++)
            if(l < 0)
                fixedValues[i1] = values[i1].ToFixedPoint(mValues[FieldPointPosition]) << -l;
            else
                fixedValues[i1] = values[i1].ToFixedPoint(mValues[FieldPointPosition]) >> l;

        SetKeyFrameValue(i, fixedValues);
    }

    public byte GetInterpolator()
    {
        return (byte)mValues[FieldSingleInterpolator];
    }

    public void SetInterpolator(byte interpolator)
    {
        mValues[FieldSingleInterpolator] = interpolator;
    }

    public boolean IsLooping()
    {
        return mValues[FieldLoopingPeriod] != 0;
    }

    public int GetPeriod()
    {
        return (int)mValues[FieldLoopingPeriod] << (int)mValues[FieldTimePointPosition];
    }

    public void SetPeriod(int i)
    {
        ExtendTimeValues(i);
        mValues[FieldLoopingPeriod] = (short)(i >> (int)mValues[FieldTimePointPosition]);
    }

    public KeyFrameSequence OnSerialize(Package pkg)
    {
        // The package handles a short count first, then that many shorts of the packed array,
        // header included.
        short count = pkg.SerializeIntrinsic((short)0);
        mValues = pkg.SerializeIntrinsics(mValues, count);
        return this;
    }

    public short GetNbKeys()
    {
        return mValues[FieldKeysPerChannel];
    }

    public int GetTime(int i)
    {
        return (int)mValues[FieldTimeValues + i] << (int)mValues[FieldTimePointPosition];
    }

    /**
     * Finds the smallest right shift that brings i into short range. If that shift exceeds the
     * current one, every stored time and the period are shifted down by the difference. For
     * example, 100000 needs a shift of 2, since 100000 >> 2 = 25000. The shift only ever grows.
     */
    public void ExtendTimeValues(int i)
    {
        // Count how many bits the time must lose to fit in a short
        short shift = 0;
        for(; i < -32768 || i >= 32768; i >>= 1)
            shift++;

        if(shift > mValues[FieldTimePointPosition])
        {
            for(int j = 0; j < mValues[FieldKeysPerChannel]; j++)
            {
                short time = mValues[FieldTimeValues + j];
                mValues[FieldTimeValues + j] = (short)(time >> shift - mValues[FieldTimePointPosition]);
            }

            int period = mValues[FieldLoopingPeriod];
            mValues[FieldLoopingPeriod] = (short)(period >> shift - mValues[FieldTimePointPosition]);
            mValues[FieldTimePointPosition] = shift;
        }
    }

    /**
     * Returns the last key whose time is at or before i. It first tries the cached index and the
     * key after it, which suits time moving forward; otherwise it runs a binary search and caches
     * the result.
     */
    public int GetKeyFrameIndex(int i)
    {
        if(mValues[FieldLastIndex] != -1)
        {
            int j = mValues[FieldLastIndex];
            int i1 = j >= mValues[FieldKeysPerChannel] - 1 ? 0 : j + 1;
            if((int)mValues[j + FieldTimeValues] << (int)mValues[FieldTimePointPosition] <= i && (i1 == 0 || (int)mValues[i1 + FieldTimeValues] << (int)mValues[FieldTimePointPosition] > i))
                return j;
            int l1 = i1 < mValues[FieldKeysPerChannel] - 1 ? i1 + 1 : 0;
            if((int)mValues[i1 + FieldTimeValues] << (int)mValues[FieldTimePointPosition] <= i && (l1 == 0 || (int)mValues[l1 + FieldTimeValues] << (int)mValues[FieldTimePointPosition] > i))
            {
                mValues[FieldLastIndex] = (short)i1;
                return i1;
            }
        }
        int low = 0;
        int k = mValues[FieldKeysPerChannel] - 1;
        int j1 = mValues[FieldKeysPerChannel] >> 1;
        do
        {
            if(k == low)
                break;
            int j2 = (int)mValues[j1 + FieldTimeValues] << (int)mValues[FieldTimePointPosition];
            if(j2 < i)
            {
                low = j1;
                int k1 = k - low;
                k1 >>= 1;
                j1 += k1 <= 0 ? 1 : k1;
            } else
            {
                if(j2 <= i)
                {
                    mValues[FieldLastIndex] = (short)j1;
                    return j1;
                }
                k = j1 - 1;
                int l = k - low;
                l >>= 1;
                j1 = k - l;
            }
        } while(true);
        // Before the first key, a non-looping sequence returns -1, which GetCorrectedIndex later
        // clamps to key 0. A looping sequence returns the key in force at the period, and the
        // equality test stops that second call from recursing again.
        if(low == 0 && (int)mValues[FieldTimeValues] << (int)mValues[FieldTimePointPosition] > i)
        {
            mValues[FieldLastIndex] = -1;
            return mValues[FieldLoopingPeriod] == 0 || GetPeriod() == i ? -1 : GetKeyFrameIndex(GetPeriod());
        } else
        {
            mValues[FieldLastIndex] = (short)low;
            return low;
        }
    }

    /**
     * Writes the values of key i, after wrapping or clamping, into values starting at offset j.
     * The byte offset is key × bytes per value × values per key, halved into a short index for
     * two- and four-byte values.
     */
    public void GetKeyFrameValue(int i, int values[], int j)
    {
        short keyCount = mValues[FieldKeysPerChannel];
        short bytesPerValue = mValues[FieldBytesPerValue];
        short valuesPerKey = mValues[FieldValuesPerKey];
        int k = FieldTimeValues + keyCount;
        i = (i = GetCorrectedIndex(i)) * (int)bytesPerValue * (int)valuesPerKey;
        if(bytesPerValue > 1)
            i = k + (i >> 1);
        for(int l = 0; l < valuesPerKey; l++)
        {
            int k1 = 0;
            int l1;
            // A four-byte value spans two shorts, high half first. The low half is masked so its
            // sign does not spread into the high bits.
            if(bytesPerValue == 4)
            {
                l1 = mValues[i++] << 16;
                l1 |= mValues[i] & 0xffff;
            } else
            if(bytesPerValue == 2)
            {
                l1 = mValues[i];
            } else
            {
                // One-byte values sit two to a short: even byte offsets in the high byte and odd
                // ones in the low byte, each sign-extended by the byte cast.
                short packed = mValues[k + (i >> 1)];
                int i1 = ~i & 1;
                int j1 = i1 << 3;
                k1 = packed >> j1;
                l1 = (byte)k1;
            }
            i++;
            values[l + j] = l1;
        }

    }

    /**
     * Writes key i's values, mirroring GetKeyFrameValue, but uses the index as given without
     * wrapping or clamping, so i must lie in 0 to keyCount - 1.
     */
    public void SetKeyFrameValue(int i, int values[])
    {
        int j = FieldTimeValues + mValues[FieldKeysPerChannel];
        short bytesPerValue = mValues[FieldBytesPerValue];
        i *= (int)bytesPerValue * (int)mValues[FieldValuesPerKey];
        if(bytesPerValue > 1)
            i = j + (i >> 1);
        for(int k = 0; k < mValues[FieldValuesPerKey]; k++)
        {
            int l = values[k];
            if(bytesPerValue == 4)
            {
                mValues[i++] = (short)(l >> 16);
                mValues[i] = (short)l;
            } else
            if(bytesPerValue == 2)
            {
                mValues[i] = (short)l;
            } else
            {
                int l1 = j + (i >> 1);
                short packed = mValues[l1];
                int j1 = l & 0xff;
                int k1 = ~i & 1;
                int i1 = k1 << 3;
                j1 <<= i1;
                int k2 = i & 1;
                int l2 = k2 << 3;
                // The mask keeps the other byte of the short: for an even offset the new byte goes
                // high and the low byte is kept.
                int i2 = packed & 255 << l2;
                i2 |= j1;
                mValues[l1] = (short)i2;
            }
            i++;
        }

    }

    /**
     * Gives how far time i lies between keys j and k, as an F32 built with 16 passed as its
     * precision. If k is past the last key and the sequence loops, the span wraps to key 0.
     * Example: period 100, last key 80, first key 10 gives a span of 30, and time 5 becomes 105,
     * so the ratio is 25/30. A zero span, including the non-looping case, returns one.
     */
    public F32 GetTimeRatio(int i, int j, int k)
    {
        int l = (int)mValues[FieldTimeValues + j] << (int)mValues[FieldTimePointPosition];
        int i1 = 0;
        if(k >= mValues[FieldKeysPerChannel])
        {
            if(mValues[FieldLoopingPeriod] != 0)
            {
                i1 = ((int)mValues[FieldLoopingPeriod] << (int)mValues[FieldTimePointPosition]) - l + ((int)mValues[FieldTimeValues] << (int)mValues[FieldTimePointPosition]);
                if(i < l)
                    i += (int)mValues[FieldLoopingPeriod] << (int)mValues[FieldTimePointPosition];
            }
        } else
        {
            i1 = ((int)mValues[FieldTimeValues + k] << (int)mValues[FieldTimePointPosition]) - l;
        }
        if(i1 == 0)
            return F32.One(16);
        else
            return F32.FromInt(i - l, 16).Div(i1);
    }

    /**
     * Out-of-range indices wrap when the sequence loops (-1 goes to the last key, keyCount to 0)
     * and are clamped otherwise.
     */
    public int GetCorrectedIndex(int i)
    {
        short keyCount = mValues[FieldKeysPerChannel];
        if(i < 0)
            i = mValues[FieldLoopingPeriod] != 0 ? keyCount - 1 : 0;
        else
        if(i >= keyCount)
            i = mValues[FieldLoopingPeriod] != 0 ? 0 : keyCount - 1;
        return i;
    }

    public static KeyFrameSequence[] InstArrayKeyFrameSequence(int i)
    {
        KeyFrameSequence sequences[] = new KeyFrameSequence[i];
        for(int j = 0; j < i; j++)
            sequences[j] = new KeyFrameSequence();

        return sequences;
    }

    public static KeyFrameSequence[][] InstArrayKeyFrameSequence(int i, int j)
    {
        KeyFrameSequence sequences[][] = new KeyFrameSequence[i][];
        for(int k = 0; k < i; k++)
        {
            sequences[k] = new KeyFrameSequence[j];
            for(int l = 0; l < j; l++)
                sequences[k][l] = new KeyFrameSequence();

        }

        return sequences;
    }

    public static KeyFrameSequence[][][] InstArrayKeyFrameSequence(int i, int j, int k)
    {
        KeyFrameSequence sequences[][][] = new KeyFrameSequence[i][][];
        for(int l = 0; l < i; l++)
        {
            sequences[l] = new KeyFrameSequence[j][];
            for(int i1 = 0; i1 < j; i1++)
            {
                sequences[l][i1] = new KeyFrameSequence[k];
                for(int j1 = 0; j1 < k; j1++)
                    sequences[l][i1][j1] = new KeyFrameSequence();

            }

        }

        return sequences;
    }

    public static final byte typeNumber = 89;
    public static final byte typeID = 89;
    public static final boolean supportsDynamicSerialization = false;
    public static final byte FieldKeysPerChannel = 0;
    public static final byte FieldValuesPerKey = 1;
    public static final byte FieldBytesPerValue = 2;
    public static final byte FieldPointPosition = 3;
    public static final byte FieldTimePointPosition = 4;
    public static final byte FieldSingleInterpolator = 5;
    public static final byte FieldLoopingPeriod = 6;
    public static final byte FieldLastIndex = 7;
    public static final byte FieldTimeValues = 8;
    public short mValues[];
    public static int mValueBuffer[] = new int[8];

}
