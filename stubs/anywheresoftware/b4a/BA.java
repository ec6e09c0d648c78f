// Stand-in for the B4A runtime's BA (no registry serves it), written from the calls in this app:
// one BA per class instance, events raised by name on it, WaitFor resumption, conversions.
package anywheresoftware.b4a;

import android.content.Context;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class BA {
    public static Context applicationContext;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    public final Context context;
    public final Object eventsTarget;
    public final String className;
    public HashMap<String, Method> htSubs;
    private final BA activityBA;
    private Exception lastException;
    private final ArrayList<Object[]> waiting = new ArrayList<Object[]>();

    /** The activity's own BA; the BAs of the classes it creates share its context and exception. */
    public BA(Context context, Object eventsTarget, String className) {
        this.context = context;
        this.eventsTarget = eventsTarget;
        this.className = className;
        this.activityBA = this;
    }

    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
        this.activityBA = parent.activityBA;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    public abstract static class ResumableSub {
        public int state;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    /** Subs are the methods named _name; they are found by the name without the underscore. */
    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getMethods())
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(), m);
    }

    /**
     * Always false in this stub, so code that checks for B4A's rapid-debug shell mode never takes
     * that path, unlike the real runtime, which returns true while running in that mode.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public BA getActivityBA() {
        return activityBA;
    }

    public void setLastException(Exception e) {
        activityBA.lastException = e;
    }

    public Exception getLastException() {
        return activityBA.lastException;
    }

    public void waitFor(String event, ResumableSub rs, Object sender) {
        waiting.add(new Object[] {event.toLowerCase(), sender, rs});
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * A ResumableSub waiting for this event and sender is resumed; else the target's callSub, else
     * its sub _event. A missing sub is ignored.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        // Both allowDuringPause and throwErrorIfMissingSub are ignored in this stub, so events
        // still go out while the activity is paused and a missing sub never throws. B4A holds back
        // events during a pause unless they are allowed, and throws for a missing sub when asked
        // to.
        String name = event.toLowerCase();
        senderHolder.set(sender);
        try {
            for (Object[] w : waiting) {
                if (w[0].equals(name) && (w[1] == null || w[1] == sender)) {
                    waiting.remove(w);
                    ((ResumableSub) w[2]).resume(this, params);
                    return null;
                }
            }
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(name, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            Method m = htSubs == null ? null : htSubs.get(name);
            if (m == null)
                return null;
            return m.invoke(eventsTarget, params);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    public static String TypeToString(Object o, boolean clsName) {
        StringBuilder sb = new StringBuilder("[");
        try {
            for (java.lang.reflect.Field f : o.getClass().getFields())
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(ObjectToString(f.get(o)));
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return sb.append(']').toString();
    }

    public static String NumberToString(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15)
            return Long.toString((long) value);
        return new BigDecimal(Double.toString(value)).stripTrailingZeros().toPlainString();
    }

    public static String NumberToString(int value) {
        return Integer.toString(value);
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o));
    }

    /** Index of the first value equal to o, or -1. */
    public static int switchObjectToInt(Object o, int... values) {
        for (int i = 0; i < values.length; i++)
            if (o instanceof Number && ((Number) o).doubleValue() == values[i])
                return i;
        return -1;
    }
}
