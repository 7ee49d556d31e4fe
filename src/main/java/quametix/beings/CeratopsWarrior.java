/*
 * Defines a game creature that picks one action per turn: attack, reproduce, eat, or move. It
 * first attacks any entity at its own point or a neighbouring point that is neither itself nor
 * owned by the remembered owner. Failing that, it reproduces when energy allows, eats when the
 * point's count beats a threshold, and otherwise moves using a per-instance memory of visited or
 * poor points. The owner handle and the counters are static, so every instance shares them.
 * BEING_BORN must arrive before an instance can attack, since its id and mass are set only then.
 */
package quametix.beings;

import java.util.ArrayList;
import java.util.List;

import quametix.bi.Being;
import quametix.bi.BeingInterface;
import quametix.bi.BeingParams;
import quametix.bi.Event;
import quametix.bi.EventKind;
import quametix.bi.Location;
import quametix.bi.PointInfo;
import quametix.bi.UserGameInfo;
import quametix.util.Util;

/**
 * Вояка.
 */
public class CeratopsWarrior implements Being {
	static final String boss = "commander";
	/**
	 * Static, so all instances compare against the owner taken from the first birth after reinit.
	 */
	static Object bossHandle = null; // хозяин, запоминается при первом рождении
	private static float INIT_MASS = 20;
	static final float INIT_SPEED = 1.0F;
	static final float E_born = 0.8F; // запас
	
	
	private float mass; // масса особи
	private float speed; // скорость особи
    Integer id; // id особи
    
    static int currentCount = 0;
    static int attacked = 0;  

	/**
	 * Пройденные или плохие точки.
	 */
    private List<Location> passedOrBadPoints = new ArrayList<Location>();
    
	/**
	 * Производит ход.
	 * 
	 * используем bi.getPointInfo
	 */
	public synchronized Event makeTurn(BeingInterface bi) {
        // Only the oldest entry is dropped each turn, while later steps can add several at once.
        if(passedOrBadPoints.size()>50)
        {
        	passedOrBadPoints.remove(0);
        }

        PointInfo pi = bi.getPointInfo(this);
        float E = bi.getEnergy(this);

        
       // A fuller memory lowers alpha, which relaxes the attack, eat and move thresholds. With 60
       // remembered points alpha is 0.5, and with 120 or more it is clamped to 0.
       float   alpha = 1.0F - passedOrBadPoints.size() / 120.0F;     // если многовато посетили
        
        if(alpha<0) alpha =0;
        
    // Attacks are considered only when energy exceeds mass times alpha, so with alpha 0 any
    // positive energy is enough.
    if(E > mass* alpha)
    {
        List<Integer> others = pi.getEntities(this, null);     //  рядом

       for (Integer other : others) {
    	   // id stays null until BEING_BORN runs init, so no target is chosen before then.
    	   if (id == null)
    		   continue;
        	// потенциальная цель - не я и не мой хозяин
           if ((other.intValue() != id.intValue()) && (bossHandle != bi.getOwner(this, other)))
                    return new Event(EventKind.ACTION_ATTACK, other);
      }
       
       // Applies the same target test to neighbouring points and returns a move-attack for the
       // first match.
       List<PointInfo> nbs = bi.getNeighbourInfo(this);
       for (PointInfo pi2 : nbs) {
    	   
           others = pi2.getEntities(this, null);     //  соседи
           for (Integer other : others) {
        	   if (id == null)
        		   continue;
            	// потенциальная цель - не я и не мой хозяин
               if ((other.intValue() != id.intValue()) && (bossHandle != bi.getOwner(this, other)))
                        return new Event(EventKind.ACTION_MOVE_ATTACK, other);
          }
           
       }
    }
        {
		    float e_ps = pi.getCount(this);
		    // Reproduction is checked before eating. The child gets 1.2 times the parent's mass,
		    // capped at 1000, so a parent of 900 yields 1000.
		    if (E > mass*E_born) {
		        float M = mass*1.2F;
		        if (M > 1000) M = 1000;
		        return new Event(EventKind.ACTION_BORN, new BeingParams(M, INIT_SPEED, this));
        }
        float eatLimit = pi.totalMass(this)*0.1F;
        pi.getGrowthRate(this);
        // The eat threshold is 10% of the point's total mass, scaled by alpha; a total of 50 with
        // alpha 0.5 gives 2.5.
        if (e_ps > eatLimit * alpha) // кайфово есть
        {
		   return new Event(EventKind.ACTION_EAT, mass);
        }
        else 
        {
            // The current point is remembered as poor before the neighbours are scored.
            passedOrBadPoints.add(pi.getLocation());
        	
        	List<PointInfo> neighbours = bi.getNeighbourInfo(this);  // radius = 1
            float maxBenefit = 0.0F;
            PointInfo maxBenefitPoint = null;
            List<Location> zeroLocations = new ArrayList<Location>();
            
            for (PointInfo pi1 : neighbours) {
            	// With a growth rate of 3, a total mass of 10, alpha 1 and own mass 20, growth is
            	// 3 - 0.1 * 30 = 0. Any non-negative value moves there at once and clears the
            	// memory.
            	float growth = pi1.getGrowthRate(this)-0.1F*(pi1.totalMass(this) *alpha  + mass);
                if(growth>=0) 
                {
                	passedOrBadPoints.clear();
                	return new Event(EventKind.ACTION_MOVE_TO, pi1.getLocation());
                }
            	// Growth is negative here, so a count of 4 with growth -2 gives a benefit of 2. A
            	// zero count gives a benefit of zero, and such points are collected separately.
            	float benefit= pi1.getCount(this)/growth*(-1);
            	if(benefit==0)
            	{
            			zeroLocations.add(pi1.getLocation());
            	}
            	else if (benefit > maxBenefit)
                {
            		maxBenefit = benefit;
            		maxBenefitPoint = pi1;
                }
            	
            }
        
            // The best point is used only if it is not remembered. After adding the zero-count
            // points, the older half of the memory is discarded, so 41 entries lose their first
            // 20.
            if ((maxBenefitPoint != null) && !passedOrBadPoints.contains(maxBenefitPoint.getLocation()))
            {
            	passedOrBadPoints.addAll(zeroLocations);
            	passedOrBadPoints.subList(0, passedOrBadPoints.size()/2).clear();
            	
            	return new Event(EventKind.ACTION_MOVE_TO,
                         maxBenefitPoint.getLocation());
            }
            else // все одинаково плохи
            {
            	// Draws from the neighbours that are not remembered, or from all when every one is.
            	List<PointInfo> fresh = new ArrayList<PointInfo>();
            	for (PointInfo pi1 : neighbours) if (!passedOrBadPoints.contains(pi1.getLocation())) fresh.add(pi1);
            	if (fresh.isEmpty()) fresh = neighbours;
            	passedOrBadPoints.addAll(zeroLocations);
                return new Event(EventKind.ACTION_MOVE_TO,
                         fresh.get(Util.rnd(fresh.size())).getLocation());
            }
         }
       }
	}
	
	/**
	 * Событие.
	 */
	public synchronized void processEvent(BeingInterface bi, Event e) {
		// Event kinds not listed here are ignored.
		switch (e.kind()) {
		case BEING_BORN:
			// Shared across instances, so it tracks births minus deaths for the whole species.
			currentCount++;
			init(bi, bi.getId(this), (BeingParams)e.param());
			break;
		case BEING_DEAD:
			currentCount--;
			break;
		case BEING_ATTACKED:
			attacked++;
			bi.log(this, "attacked by " + e.sender() + " of " +
			bi.getOwner(this, e.sender()) + " damage: " + e.param());
			break;
		case BEING_ENERGY_GIVEN:
			bi.log(this, "got " + e.param() + " energy from " + e.sender());
			break;
		}
	}

	/**
	 * Имя особи.
	 */
	public String getName() {
		return "Ceratops";
	}

	/**
	 * Настройка вида
	 */
	public void reinit(UserGameInfo ugi) {
		// Resets the shared state so that the next game's first birth records its own owner.
		currentCount = 0;
		bossHandle = null;
        INIT_MASS = 10;
        if(INIT_MASS<0.1F) INIT_MASS = 0.1F; 
        if (INIT_MASS > 1000) INIT_MASS = 1000;
        System.out.println("game " + ugi.kind + " maxTurns=" + ugi.maxTurns);
	}

	/**
	 * Параметры при рождении.
	 */
	public BeingParams getParams() {
		// After reinit, INIT_MASS is 10 rather than its declared 20.
		return new BeingParams(INIT_MASS, INIT_SPEED);
	}

	/**
	 * Имя владельца.
	 */
	@Override
	public String getOwnerName() {
		return boss; // мой повелитель
	}

	
	/**
	 * Инициализация.
	 */
	private void init(BeingInterface bi, Integer id, BeingParams params) {
		this.id = id;
		mass = params.M;
		speed = params.S;
		if (bossHandle == null)
			bossHandle = bi.getOwner(this, id); // запоминаем хозяина
	}
}
