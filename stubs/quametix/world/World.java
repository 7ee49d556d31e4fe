/*
 * Reads one command per line. game reinits the species; point and being lay out cells and foreign
 * beings; spawn makes a new instance of the species; energy sets the single value every being
 * reads; event delivers an event to a being. turn asks each live spawned being for its action,
 * then applies moves and births.
 */
package quametix.world;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import quametix.bi.Being;
import quametix.bi.BeingInterface;
import quametix.bi.BeingParams;
import quametix.bi.Event;
import quametix.bi.EventKind;
import quametix.bi.Location;
import quametix.bi.PointInfo;
import quametix.bi.UserGameInfo;

/**
 * Заглушка игрового движка, а не сам движок: загружает класс особи, играет сценарий
 * со стандартного ввода и печатает, что делают особи.
 */
public class World implements BeingInterface {
	/**
	 * Точка мира.
	 */
	class Point implements PointInfo {
		Location location;
		float count, growth;

		public List<Integer> getEntities(Being me, Object owner) {
			List<Integer> ids = new ArrayList<Integer>();
			for (Integer id : where.keySet())
				if (where.get(id) == this && (owner == null || owner == owners.get(id)))
					ids.add(id);
			return ids;
		}

		public float getCount(Being me) {
			return count;
		}

		public float totalMass(Being me) {
			float m = 0;
			for (Integer id : getEntities(me, null))
				m += masses.get(id);
			return m;
		}

		public float getGrowthRate(Being me) {
			return growth;
		}

		public Location getLocation() {
			return location;
		}
	}

	Map<Location, Point> points = new LinkedHashMap<Location, Point>();
	Map<Integer, Point> where = new LinkedHashMap<Integer, Point>(); // все особи
	Map<Integer, String> owners = new HashMap<Integer, String>();
	Map<Integer, Float> masses = new HashMap<Integer, Float>();
	Map<Integer, Being> alive = new LinkedHashMap<Integer, Being>(); // живые загруженные
	Map<Being, Integer> ids = new HashMap<Being, Integer>();
	Being species;
	float energy;

	void put(Integer id, String owner, Point p, float mass) {
		owners.put(id, owner.intern());
		where.put(id, p);
		masses.put(id, mass);
	}

	void spawn(Point p, BeingParams params) throws Exception {
		Being b = species.getClass().newInstance();
		Integer id = ids.size() + 1;
		ids.put(b, id);
		alive.put(id, b);
		put(id, b.getOwnerName(), p, params.M);
		b.processEvent(this, new Event(EventKind.BEING_BORN, params));
	}

	void play(String[] w) throws Exception {
		if (w[0].equals("game"))
			species.reinit(new UserGameInfo(w[1], Integer.parseInt(w[2])));
		else if (w[0].equals("point")) {
			Point p = new Point();
			p.location = new Location(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
			p.count = Float.parseFloat(w[3]);
			p.growth = Float.parseFloat(w[4]);
			points.put(p.location, p);
		} else if (w[0].equals("being"))
			put(Integer.valueOf(w[1]), w[2], point(w[3], w[4]), Float.parseFloat(w[5]));
		else if (w[0].equals("spawn"))
			spawn(point(w[1], w[2]), species.getParams());
		else if (w[0].equals("energy"))
			energy = Float.parseFloat(w[1]);
		else if (w[0].equals("event")) {
			Integer id = Integer.valueOf(w[1]);
			EventKind kind = EventKind.valueOf(w[2]);
			Being b = alive.get(id);
			if (kind == EventKind.BEING_DEAD) {
				alive.remove(id);
				where.remove(id);
			}
			b.processEvent(this, new Event(kind, Float.valueOf(w[4]), Integer.valueOf(w[3])));
		} else if (w[0].equals("turn"))
			for (Integer id : new ArrayList<Integer>(alive.keySet())) {
				Event e = alive.get(id).makeTurn(this);
				System.out.println(id + ": " + e.kind() + " " + e.param());
				if (e.kind() == EventKind.ACTION_MOVE_TO)
					where.put(id, points.get(e.param()));
				else if (e.kind() == EventKind.ACTION_MOVE_ATTACK)
					where.put(id, where.get(e.param()));
				else if (e.kind() == EventKind.ACTION_BORN)
					spawn(where.get(id), (BeingParams) e.param());
			}
	}

	Point point(String x, String y) {
		return points.get(new Location(Integer.parseInt(x), Integer.parseInt(y)));
	}

	public PointInfo getPointInfo(Being me) {
		return where.get(ids.get(me));
	}

	public List<PointInfo> getNeighbourInfo(Being me) {
		Location l = getPointInfo(me).getLocation();
		List<PointInfo> nbs = new ArrayList<PointInfo>();
		for (Point p : points.values())
			if (!p.location.equals(l) && Math.abs(p.location.x - l.x) <= 1 && Math.abs(p.location.y - l.y) <= 1)
				nbs.add(p);
		return nbs;
	}

	public float getEnergy(Being me) {
		return energy;
	}

	public Integer getId(Being me) {
		return ids.get(me);
	}

	public Object getOwner(Being me, Integer id) {
		return owners.get(id);
	}

	public void log(Being me, String message) {
		System.out.println(ids.get(me) + ": " + message);
	}

	/**
	 * Загружает класс особи, как движок, и играет сценарий со стандартного ввода.
	 */
	public static void main(String[] args) throws Exception {
		World world = new World();
		world.species = (Being) Class.forName(args[0]).newInstance();
		System.out.println(world.species.getName() + " of " + world.species.getOwnerName());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
			world.play(line.trim().split("\\s+"));
	}
}
