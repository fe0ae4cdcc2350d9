package unnamed;

// a direction vector as an X,Y pair. normalizing it
// scales the components to a length of about 256.
public class Vector2 {
    public int dx;
    public int dy;


    public Vector2(int dx, int dy) {
        this.dx = dx;
        this.dy = dy;
    }

    public Vector2(int originX, int originY,
                   int destinX, int destinY) {
        dx = destinX - originX;
        dy = destinY - originY;
        normalize();
    }

    // simple loop to compute an integer approximation
    // of 256 * sqrt(x / sum).
    public int sqrtApprox(int sum, int x) {
        long sq = 0, dw = 0;
        final int precision = 256;

        // change the precision of x
        long target = (long) x << 16;

        for (int test = 0; test <= precision; test++) {
            sq += (dw + 1);
            dw += ((long) sum << 1);

            if (sq >= target)
                return test;
        }

        return 0;
    }

    // normalizes this vector
    public void normalize() {
        // Components must stay within ±32767 so the sum of squares fits in an int.
        int sq1 = dx * dx;
        int sq2 = dy * dy;
        int sqs = sq1 + sq2; // sum

        // remember the signs
        boolean fx = (dx < 0);
        boolean fy = (dy < 0);

        // store the result of approximating each value
        dx = sqrtApprox(sqs, sq1);
        dy = sqrtApprox(sqs, sq2);

        // reapply signs

        if (fx) dx = -dx;
        if (fy) dy = -dy;
    }
}
