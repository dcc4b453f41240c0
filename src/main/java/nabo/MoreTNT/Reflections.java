/*
 * Reaches server internals by name at run time; every reflective failure is rethrown unchecked as
 * IllegalStateException.
 */
package nabo.MoreTNT;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;

import org.bukkit.Bukkit;

/**
 * Reaches the server's classes by name, "version" standing for its package version, such as v1_7_R4.
 */
public class Reflections{

	public Class<?> getClass(String name){
		String serverPackage = Bukkit.getServer().getClass().getPackage().getName();
		try{
			// The server class's package ends in the version, so under
			// org.bukkit.craftbukkit.v1_7_R4, "net.minecraft.server.version.X" becomes
			// "net.minecraft.server.v1_7_R4.X".
			return Class.forName(name.replace("version", serverPackage.substring(serverPackage.lastIndexOf('.') + 1)));
		} catch (ClassNotFoundException e){
			throw new IllegalStateException(e);
		}
	}
	
	//boxed numbers stand for primitives
	public Object getObject(String className, Object... args){
		Class<?>[] types = new Class<?>[args.length];
		// unwrap() turns a wrapper such as Integer into int and leaves other classes unchanged, so
		// boxed arguments match constructors that declare primitives.
		for(int i = 0; i < args.length; i++)
			types[i] = MethodType.methodType(args[i].getClass()).unwrap().returnType();
		try{
			return getClass(className).getConstructor(types).newInstance(args);
		} catch (ReflectiveOperationException e){
			throw new IllegalStateException(e);
		}
	}
	
	//null args means none
	public Object invokeMethod(Object object, String name, Object... args){
		if(args == null)
			args = new Object[0];
		try{
			for(Method method : object.getClass().getMethods()){
				// The first public method with that name and argument count wins, inherited ones
				// included; getMethods has no set order, so overloads with the same count are not
				// told apart.
				if(method.getName().equals(name) && method.getParameterTypes().length == args.length)
					return method.invoke(object, args);
			}
			throw new NoSuchMethodException(name);
		} catch (ReflectiveOperationException e){
			throw new IllegalStateException(e);
		}
	}
	
	public Object getField(Object object, String name){
		try{
			return object.getClass().getField(name).get(object);
		} catch (ReflectiveOperationException e){
			throw new IllegalStateException(e);
		}
	}
}
