package ca.lanredex.flight;

/**
 * Holds the points p with p·n <= d, where n is outwardNormal and d is
 * pointOnPlaneDotOutwardNormal; n is not normalized here.
 */
public class HalfSpace{

	public FVec3T_F32 outwardNormal;

	public F32 pointOnPlaneDotOutwardNormal;

    public static HalfSpace Cast (Object apObj, HalfSpace dummy) {
		return (HalfSpace)apObj;
	}


    public void OnSerialize(Package apPackage){
	}


	///
	/// construct - build the class when defaultated.
	///
    public HalfSpace(){
		super();
		this.outwardNormal = new FVec3T_F32();
		// With a zero normal and zero d, Contains is true for every point, because 0 <= 0.
		this.pointOnPlaneDotOutwardNormal = new F32();
	}

	///
	/// Constructor from 32-bit floats. Builds a plane passing
	/// through provided point and with provided outward normal.
	///
    public HalfSpace(FVec3T_F32 point, FVec3T_F32 normal){
		super();
		this.outwardNormal = new FVec3T_F32(normal);
		this.pointOnPlaneDotOutwardNormal = new F32();
		this.pointOnPlaneDotOutwardNormal = point.Dot(this.outwardNormal, 16);
	}

	///
	/// Initializes from 32-bit floats. Builds a plane passing
	/// through provided point and with provided outward normal.
	///
    public void Init(FVec3T_F32 point, FVec3T_F32 normal){
		// Copies into the existing normal vector instead of replacing it, so d must be recomputed
		// from the new normal.
		this.outwardNormal.Assign(normal);

		this.pointOnPlaneDotOutwardNormal = point.Dot(this.outwardNormal, 16);
	}

	//---------------------------------------------------------------------------
	//	Testing the halfspace against boxes or sphere for partial intersection

    /**
     * WhichSideOfPlane.
     *
     * @return 1 if wholly inside, 0 if partially intersecting, -1 if outside
     */
    public byte WhichSideOfPlane(Box3 box){
		// Only the corner nearest along the normal is tested first: if that corner is outside, no
		// part of the box can be inside.
		if (this.Intersects(box)){

			// Intersects halfspace and is contained in it

			if (this.Contains(box)) {
				return 1;
			}

			// Intersects, but not fully contained, return partial intersection

			return 0;
		}

		// No intersection in halfspace

		return -1;
	}

    public byte WhichSideOfPlane(Box3 box, F32 epsilon){
		// Check where is located the box compared to halfspace.

		FVec3T_F32 pbVMin = new FVec3T_F32();
		FVec3T_F32 pbVMax = new FVec3T_F32();

		// Per axis, pbVMin takes the corner with the smaller projection on the normal and pbVMax
		// the larger; a zero component adds nothing either way.
		if (this.outwardNormal.x.GreaterOrEqual(F32.Zero(16)))
		{
			pbVMin.x = box.minCorner.x;
			pbVMax.x = box.maxCorner.x;
		}
		else
		{
			pbVMin.x = box.maxCorner.x;
			pbVMax.x = box.minCorner.x;
		}

		if (this.outwardNormal.y.GreaterOrEqual(F32.Zero(16)))
		{
			pbVMin.y = box.minCorner.y;
			pbVMax.y = box.maxCorner.y;
		}
		else
		{
			pbVMin.y = box.maxCorner.y;
			pbVMax.y = box.minCorner.y;
		}

		if (this.outwardNormal.z.GreaterOrEqual(F32.Zero(16)))
		{
			pbVMin.z = box.minCorner.z;
			pbVMax.z = box.maxCorner.z;
		}
		else
		{
			pbVMin.z = box.maxCorner.z;
			pbVMax.z = box.minCorner.z;
		}

		// Epsilon widens both tests: a box up to epsilon outside still counts as touching, and it
		// counts as fully inside only when it is epsilon clear of the plane.
		if (new F32(pbVMin.Dot(this.outwardNormal, 16).Sub(epsilon)).LessOrEqual(this.pointOnPlaneDotOutwardNormal))
		{
			// Everything under the plane (in the halfspace)

			if (new F32(pbVMax.Dot(this.outwardNormal, 16).Add(epsilon)).LessOrEqual(this.pointOnPlaneDotOutwardNormal))
			{
				return 1;
			}

			// Partial intersection in halfspace

			return 0;
		}
		else
		{
			// Nothing of the box is in the halfspace

			return -1;
		}
	}



	//---------------------------------------------------------------------------
	//	Halfspace queries

    public F32 DistanceToPlane(FVec3T_F32 point){
		// Equals the true distance only when the normal has unit length; otherwise it is scaled by
		// its length.
		return point.Dot(this.outwardNormal, 16).Sub(this.pointOnPlaneDotOutwardNormal).Abs();
	}

    public boolean PlaneContains(FVec3T_F32 point){
		// Exact fixed-point equality, so a point off by the smallest step does not count as on the
		// plane.
		return point.Dot(this.outwardNormal, 16).Equals(this.pointOnPlaneDotOutwardNormal);
	}

    public boolean GetIntersection_LineWithPlane(FVec3T_F32 lineStart, FVec3T_F32 lineEnd, FVec3T_F32 intersection){
		// Set before any early return, so on a false result intersection still holds lineStart.
		intersection.Assign(lineStart);

		// A zero-length segment meets the plane only if its single point lies exactly on it.
		if (lineStart.Equals(lineEnd) ) {
			return PlaneContains(lineStart);
		}

		F32 zero = new F32(F32.Zero(16));
		F32 one = new F32(F32.One(16));

		FVec3T_F32 lineSegmentVector = new FVec3T_F32(lineEnd.Sub(lineStart));
		FVec3T_F32 rayStart = new FVec3T_F32(lineStart);
		FVec3T_F32 planeNormal = new FVec3T_F32(this.outwardNormal);
		F32 gd = new F32(this.pointOnPlaneDotOutwardNormal.Neg() );

		F32 denom = new F32(planeNormal.x.Mul(lineSegmentVector.x, 16)
				.Add( planeNormal.y.Mul(lineSegmentVector.y, 16) )
				.Add( planeNormal.z.Mul(lineSegmentVector.z, 16) ) );
		// A zero denominator means the segment is parallel to the plane, including lying in it,
		// and gives false.
		if (denom.Equals(zero) ) {
			return false;
		}

		// t = -(n·start - d) / (n·(end - start)); with n=(0,0,1), d=5, start z=0 and end z=10 this
		// gives t=0.5 and z=5.
		F32	t = new F32( planeNormal.x.Mul(rayStart.x, 16)
				.Add( planeNormal.y.Mul(rayStart.y, 16) )
				.Add( planeNormal.z.Mul(rayStart.z, 16) )
				.Add(gd)
				.Neg()
				.Div(denom, 16) );


		// Is intersection in line segment bounds ?
		if (t.LessThan(zero) || t.GreaterThan(one) )
		{
			return false;
		}

		// Construct collision location
		intersection.Assign(lineSegmentVector.Mul(t, 16).Add(rayStart) );

		// Succeeded
		return true;
	}



	//---------------------------------------------------------------------------
	//	Halfspace topological pseudo-relationship

    public boolean Contains(FVec3T_F32 point){

		return point.Dot(this.outwardNormal, 16).LessOrEqual(this.pointOnPlaneDotOutwardNormal);
	}

    public boolean Intersects(Box3 box){
		boolean xSign = this.outwardNormal.x.GreaterOrEqual(F32.Zero(16));
		boolean ySign = this.outwardNormal.y.GreaterOrEqual(F32.Zero(16));
		boolean zSign = this.outwardNormal.z.GreaterOrEqual(F32.Zero(16));

		// Corner with the smallest projection on the normal
		F32 a = new F32(xSign ? box.minCorner.x : box.maxCorner.x);
		F32 b = new F32(ySign ? box.minCorner.y : box.maxCorner.y);
		F32 c = new F32(zSign ? box.minCorner.z : box.maxCorner.z);

		// The box meets the halfspace when its nearest corner is inside; a corner on the plane
		// counts.
		return Contains(new FVec3T_F32(a, b, c));
	}

    public boolean Contains(Box3 box){

		boolean xSign = this.outwardNormal.x.GreaterOrEqual(F32.Zero(16));
		boolean ySign = this.outwardNormal.y.GreaterOrEqual(F32.Zero(16));
		boolean zSign = this.outwardNormal.z.GreaterOrEqual(F32.Zero(16));

		// Corner with the largest projection on the normal
		F32 a = xSign ? box.maxCorner.x : box.minCorner.x;
		F32 b = ySign ? box.maxCorner.y : box.minCorner.y;
		F32 c = zSign ? box.maxCorner.z : box.minCorner.z;

		// The box is inside only when its farthest corner is inside, so a box touching the plane
		// from inside still counts.
		return Contains(new FVec3T_F32(a, b, c));
	}

    public byte WhichSideOfPlane(Sphere sphere){
		// Intersection determined by the fact that the surface
		// of sphere is on the plane
		F32 vlet = new F32(sphere.GetCenter().Dot(this.outwardNormal, 16).Sub(this.pointOnPlaneDotOutwardNormal));
		if (vlet.LessOrEqual(sphere.GetRadius()) )
		{
			if (vlet.LessOrEqual(sphere.GetRadius().Neg() ) )
			{
				// Object is completely inside
				return 1;
			}
			// It is some kind of intersection with plane
			return 0;
		}

		// Object is completely outside
		return -1;
	}

    public boolean Intersects(Sphere sphere){

		return sphere.GetCenter().Dot(this.outwardNormal, 16).Sub(sphere.GetRadius())
		.LessOrEqual(
				this.pointOnPlaneDotOutwardNormal
		);
	}

    public boolean Contains(Sphere sphere){

		return sphere.GetCenter().Dot(this.outwardNormal, 16).Add(sphere.GetRadius())
		.LessOrEqual(
				this.pointOnPlaneDotOutwardNormal
		);
	}



	//---------------------------------------------------------------------------
	//	Copy semantics

	///
	/// the base assign method
	///
    public HalfSpace Assign(HalfSpace src){
		this.outwardNormal.Assign(src.outwardNormal);
		// The normal is assigned into this object's vector, but d becomes the same F32 object as
		// src's.
		this.pointOnPlaneDotOutwardNormal = src.pointOnPlaneDotOutwardNormal;
		return this;
	}

	public static HalfSpace[] InstArrayHalfSpace(int size)
	{
		HalfSpace[] retValue;
		retValue = new HalfSpace[size];
		for (int ii = 0; ii < size; ii++) {
			retValue[ii] = new HalfSpace();
		}
		return retValue;
	}

	public static HalfSpace[][] InstArrayHalfSpace(int size1, int size2)
	{
		HalfSpace[][] retValue;
		retValue = new HalfSpace[size1][];
		for (int ii = 0; ii < size1; ii++) {
			retValue[ii] = new HalfSpace[size2];
			for (int jj = 0; jj < size2; jj++) {
				retValue[ii][jj] = new HalfSpace();
			}
		}
		return retValue;
	}

	public static HalfSpace[][][] InstArrayHalfSpace(int size1, int size2, int size3)
	{
		HalfSpace[][][] retValue;
		retValue = new HalfSpace[size1][][];
		for (int ii = 0; ii < size1; ii++) {
			retValue[ii] = new HalfSpace[size2][];
			for (int jj = 0; jj < size2; jj++) {
				retValue[ii][jj] = new HalfSpace[size3];
				for (int kk = 0; kk < size3; kk++) {
					retValue[ii][jj][kk] = new HalfSpace();
				}
			}
		}
		return retValue;
	}

}
