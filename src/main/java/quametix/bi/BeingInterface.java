/*
 * Every query a being makes passes the asking being, so the world can answer from that being's
 * position.
 */
package quametix.bi;

import java.util.List;

/**
 * Мир, каким его видит особь.
 */
public interface BeingInterface {
	PointInfo getPointInfo(Being me);

	List<PointInfo> getNeighbourInfo(Being me);

	float getEnergy(Being me);

	Integer getId(Being me);

	/**
	 * Хозяин особи id: один объект на хозяина.
	 */
	Object getOwner(Being me, Integer id);

	void log(Being me, String message);
}
