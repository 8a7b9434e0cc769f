package com.game.basketball.model;

/**
 * Axis indices, used as the axis argument of Point3d.set in Basketry.
 */
public interface IObject3d {

   public final static int DEGREE_X = 0;// X 轴向
   public final static int DEGREE_Y = 1;// Y 轴向
   public final static int DEGREE_Z = 2;// Z 轴向

}
