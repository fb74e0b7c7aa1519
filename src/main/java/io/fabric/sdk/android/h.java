package io.fabric.sdk.android;

import android.content.Context;

import io.fabric.sdk.android.services.b.o;

import java.io.File;
import java.util.Collection;

public abstract class h<Result> implements Comparable {
	c e_2;
	  Context g;
	  f<Result> h;
	  o i_3;

	  g<Result> f_2 = new g<Result>(this);

	  protected abstract Result f();

	  public abstract String b();

	  public abstract String a();

	  @Override
	  public int compareTo(Object another) {
	    return a((h) another);
	  }

	  void a(Context context, c controller, f<Result> initializationCallback, o sharedServices) {
	    this.e_2 = controller;
	    // The context is built from b() and G(), so b() must already return its value when this
	    // runs.
	    this.g = new d(context, b(), G());
	    this.h = initializationCallback;
	    this.i_3 = sharedServices;
	  }

	  protected boolean c_() {
	    return true;
	  }

	  protected void a(Result result) {}

	  protected void b(Result instance) {}

	  protected o D() {
	    return i_3;
	  }

	  final void C() {
	    // e_2 is set only by a(...), so that call must come before this one. The array holds one
	    // null element.
	    f_2.a(e_2.f(), new Void[]{null});
	  }

	  /**
	   * @return the {@link Context} created for this kit on initialization.
	   */
	  public Context E() {
	    return g;
	  }

	  /**
	   * @return the {@link c} passed on initialization.
	   */
	  public c F() {
	    return e_2;
	  }

	  public String G() {
	    // If b() returns "x", this gives ".Fabric/x" where the separator is "/".
	    return ".Fabric" + File.separator + this.b();
	  }

	  protected Collection<io.fabric.sdk.android.services.concurrency.l> I() {
	    return f_2.c();
	  }

	  /**
	   * Returns 1 when this kit's d annotation lists the other's class and -1 for the reverse.
	   * Otherwise annotated kits sort after unannotated ones, and all other cases return 0.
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
	        // Only the exact class matches; a subclass of a listed class does not count.
	        if (dependedOnKit.equals(other.getClass())) {
	          dependsOn = true;
	          break;
	        }
	      }
	    }

	    return dependsOn;
	  }

	  /**
	   * True whenever the annotation is present, even if its class list is empty.
	   */
	  boolean H() {
	    return getClass().getAnnotation(io.fabric.sdk.android.services.concurrency.d.class) != null;
	  }
}
