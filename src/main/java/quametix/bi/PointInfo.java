/*
 * A grid cell as a being sees it: food, growth, the beings there and their mass.
 */
package quametix.bi;

import java.util.List;

/**
 * Точка мира.
 */
public interface PointInfo {
	/**
	 * id особей в точке; owner == null - всех хозяев.
	 */
	List<Integer> getEntities(Being me, Object owner);

	/**
	 * Еда в точке.
	 */
	float getCount(Being me);

	/**
	 * Масса особей в точке.
	 */
	float totalMass(Being me);

	float getGrowthRate(Being me);

	Location getLocation();
}
