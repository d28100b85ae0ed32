// Stand-in for a reflection helper library (outside code that no registry serves), by Java reflection.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Reflection {
	/** The object that the calls below work on. */
	public Object Target;

	/** Reads a field of Target, declared in its class or a superclass, whatever its access. */
	public Object GetField(String field) throws Exception {
		for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(field);
				f.setAccessible(true);
				return f.get(Target);
			} catch (NoSuchFieldException e) {
				// looked up in the superclass next
			}
		}
		throw new NoSuchFieldException(field);
	}

	/** Calls a public method of Target whose parameter types are named by their class names. */
	public Object RunMethod4(String method, Object[] params, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			classes[i] = Class.forName(types[i]);
		Method m = Target.getClass().getMethod(method, classes);
		return m.invoke(Target, params);
	}
}
