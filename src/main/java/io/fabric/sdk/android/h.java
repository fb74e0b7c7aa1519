/*
 * Abstract base for a unit that is first bound by a(...) and then started by C(), which passes the
 * controller's f() value to initializationTask. a(...) stores the controller, callback and shared
 * o, and wraps the incoming context in a d built from b() and G(). Instances order themselves by
 * the d annotation on their class. A class ranks after any class its annotation lists, and before
 * any class whose annotation lists it. Failing that, annotated classes rank after unannotated
 * ones.
 */
package io.fabric.sdk.android;

import android.content.Context;

import io.fabric.sdk.android.services.b.o;

import java.io.File;
import java.util.Collection;

public abstract class h<Result> implements Comparable {
	c controller;
	  Context context;
	  f<Result> initializationCallback;
	  o sharedServices;

	  g<Result> initializationTask = new g<Result>(this);

	  protected abstract Result f();

	  public abstract String b();

	  public abstract String a();

	  @Override
	  public int compareTo(Object another) {
	    return a((h) another);
	  }

	  void a(Context context, c controller, f<Result> initializationCallback, o sharedServices) {
	    this.controller = controller;
	    // The stored context is the d built here, not the context passed in, so E() returns this
	    // wrapper.
	    this.context = new d(context, b(), G());
	    this.initializationCallback = initializationCallback;
	    this.sharedServices = sharedServices;
	  }

	  protected boolean c_() {
	    return true;
	  }

	  protected void a(Result result) {}

	  protected void b(Result instance) {}

	  protected o D() {
	    return sharedServices;
	  }

	  final void C() {
	    // controller is set only by a(...), so that call must come before this one. The array holds one
	    // null element.
	    initializationTask.a(controller.f(), new Void[]{null});
	  }

	  /**
	   * @return the {@link Context} created for this kit on initialization.
	   */
	  public Context E() {
	    return context;
	  }

	  /**
	   * @return the {@link c} passed on initialization.
	   */
	  public c F() {
	    return controller;
	  }

	  public String G() {
	    // Gives a relative path under ".Fabric"; for b() returning "x" on a '/' platform this
	    // yields ".Fabric/x".
	    return ".Fabric" + File.separator + this.b();
	  }

	  protected Collection<io.fabric.sdk.android.services.concurrency.l> I() {
	    return initializationTask.c();
	  }

	  /**
	   * For A annotated with {B}: A.a(B) returns 1 and B.a(A) returns -1; two unannotated
	   * instances return 0.
	   */
	  public int a(h another) {
	    int comparison = 0;

	    if (b(another)) {
	      comparison = 1;
	    } else if (another.b(this)) {
	      comparison =  -1;
	    } else if (H() && !another.H()) {
	      comparison = 1;
	    } else if (!H() && another.H()) {
	      comparison =  -1;
	    }

	    return comparison;
	  }

	  boolean b(h other) {
	    boolean dependsOn = false;

	    io.fabric.sdk.android.services.concurrency.d annotation =
	        getClass().getAnnotation(io.fabric.sdk.android.services.concurrency.d.class);

	    if (annotation != null) {
	      Class[] dependsAnnotationValue = annotation.a();
	      for (Class dependedOnKit : dependsAnnotationValue) {
	        // Matching uses equals on the exact runtime class, so a subclass of a listed class
	        // does not count.
	        if (dependedOnKit.equals(other.getClass())) {
	          dependsOn = true;
	          break;
	        }
	      }
	    }

	    return dependsOn;
	  }

	  boolean H() {
	    // True whenever the annotation is present, even if its list is empty, which still ranks it
	    // after unannotated instances.
	    return getClass().getAnnotation(io.fabric.sdk.android.services.concurrency.d.class) != null;
	  }
}
