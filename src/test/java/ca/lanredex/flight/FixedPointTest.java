/*
 * Checks fixed-point arithmetic, mostly with 16 fraction bits (ONE is 1.0), as the time system,
 * key frame controllers, interpolators and F32 operations compute it.
 */
package ca.lanredex.flight;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FixedPointTest {

    private static final int ONE = 1 << 16;

    /** records the time steps the time system hands on */
    static class Clock extends TimeControlled {
        int steps;
        int lastDelta;

        public void OnTime(int total, int delta) {
            steps++;
            lastDelta = delta;
        }
    }

    @Test
    public void aSlowedTimeSystemCarriesTheFractionOfEachStepToTheNext() {
        TimeSystem time = new TimeSystem();
        Clock clock = new Clock();
        time.Register(clock);
        // At half speed a step of 3 hands on 1 and keeps the leftover half, so the next step of 3
        // hands on 1.5 + 0.5 = 2, and the total is 3. Then at 3/2 speed a step of 10 hands on 15.
        time.SetTimeFlowSpeed(new F32(ONE / 2, 16));

        time.OnTime(0, 3);
        assertEquals(1, clock.lastDelta);
        time.OnTime(0, 3);
        assertEquals(2, clock.lastDelta);
        assertEquals(3, time.GetTotalTime());

        time.SetTimeFlowSpeed(F32.FromInt(3, 16).DivPower2(1));
        time.OnTime(0, 10);
        assertEquals(15, clock.lastDelta);
    }

    @Test
    public void aRelativeControllerAddsTheRequestedVectorToTheCurrentOne() {
        KeyFrameController controller = new KeyFrameController();
        controller.mValueBuffer[0] = ONE;
        controller.mValueBuffer[1] = 2 * ONE;
        controller.SetValue(new FVec3T_F32(F32.Half(16), F32.FromInt(-1, 16), F32.Zero(16)));

        // In relative mode the requested (0.5, -1) is added to the buffer's (1, 2), giving (1.5,
        // 1). In absolute mode x reads back as the buffer's 1.0.
        controller.mAbsolute = Controller.relative;
        FVec3T_F32 sum = controller.GetFVec3Value();
        assertEquals(ONE + ONE / 2, sum.x.value);
        assertEquals(ONE, sum.y.value);

        controller.mAbsolute = Controller.absolute;
        assertEquals(ONE, controller.GetFVec3Value().x.value);
    }

    @Test
    public void interpolationBetweenKeyFramesFollowsTheRatio() {
        F32 start = F32.FromInt(10, 16);
        F32 end = F32.FromInt(20, 16);
        // From 10 to 20 at ratio 0.5: linear gives 15, ease-in gives 10 + 10 × 0.25 = 12.5, and
        // ease-out gives 10 + 10 × 0.75 = 17.5.
        assertEquals(15 * ONE, Interpolator.InterpolateLinear(start, end, F32.Half(16)).value);
        assertEquals(10 * ONE + ONE * 10 / 4, Interpolator.InterpolateEaseIn(start, end, F32.Half(16)).value);
        assertEquals(10 * ONE + ONE * 30 / 4, Interpolator.InterPolateEaseOut(start, end, F32.Half(16)).value);
    }

    @Test
    public void arithmeticKeepsTheFractionBitsItIsGiven() {
        // With 8 fraction bits: the square root of 9/4 is 3/2, 10/3 rounds to 3, and -13/4 rounds
        // to -3. At 16 bits, 5 × 0.5 truncates to 2. Raising 1.0 by 12 bits and lowering it by 10
        // gives a net shift of two bits up, which reads as 4.
        F32 twoAndAQuarter = F32.FromInt(9, 8).DivPower2(2);
        assertEquals(F32.FromInt(3, 8).DivPower2(1).value, twoAndAQuarter.Sqrt(8).value);
        assertEquals(F32.FromInt(3, 8).value, F32.FromInt(10, 8).Div(3).Round(8).value);
        assertEquals(F32.FromInt(-3, 8).value, F32.FromInt(-13, 8).Div(F32.FromInt(4, 8), 8).Round(8).value);
        assertEquals(2, F32.FromInt(5, 16).Mul(F32.Half(16), 16).ToInt(16));
        assertEquals(F32.FromInt(4, 16).value, F32.FromInt(1, 16).IncreasePrecision(12).DecreasePrecision(10).value);
    }
}
