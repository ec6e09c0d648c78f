// Stand-in for the JavaObject library (no registry serves it): calls Java members by name through
// reflection.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * This stub covers only InitializeStatic, GetField and RunMethod, while the JavaObject library
 * also creates instances with InitializeNewInstance and sets fields with SetField.
 */
public class JavaObject extends AbsObjectWrapper<Object> {
    private Class<?> cls;

    public void InitializeStatic(String className) throws ClassNotFoundException {
        cls = Class.forName(className);
        setObject(cls);
    }

    public Object GetField(String name) throws Exception {
        return target().getField(name).get(cls != null ? null : getObject());
    }

    private Class<?> target() {
        return cls != null ? cls : getObject().getClass();
    }

    /** Calls the public method with this name whose parameters take the arguments. */
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        for (Method m : target().getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == a.length && fits(m.getParameterTypes(), a))
                return m.invoke(cls != null ? null : getObject(), a);
        }
        throw new NoSuchMethodException(name);
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i].isPrimitive() ? java.lang.invoke.MethodType.methodType(types[i]).wrap().returnType() : types[i];
            if (args[i] != null && !t.isInstance(args[i]))
                return false;
        }
        return true;
    }
}
