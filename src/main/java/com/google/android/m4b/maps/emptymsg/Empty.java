/*
 * Defines a message type that keeps no fields of its own: the parsing constructor hands every
 * nonzero tag to the inherited a(h(), ...) call, and writing and sizing touch only inherited state
 * and a_3. The framework reaches it through the dispatcher a(j$d, ...), which builds instances,
 * caches the initialization check, merges and lazily builds one shared parser.
 */
package com.google.android.m4b.maps.emptymsg;

import com.google.android.m4b.maps.co.c;
import com.google.android.m4b.maps.co.h;
import com.google.android.m4b.maps.co.j$b;
import com.google.android.m4b.maps.co.j$c$a;
import com.google.android.m4b.maps.co.j$d;
import com.google.android.m4b.maps.co.j$e;
import com.google.android.m4b.maps.co.k;

import java.io.Serializable;

public final class Empty
    extends
    com.google.android.m4b.maps.co.j$c<Empty, Empty.Builder>
    implements
    com.google.android.m4b.maps.co.p, Serializable {
  // Reads tags until tag 0 or a tag that cannot be kept as an unknown field.
  private Empty(com.google.android.m4b.maps.co.e input,
      com.google.android.m4b.maps.co.h extensionRegistry) {
    super();
    // The loop stops on tag 0 or when the inherited call returns false; a failed read leaves
    // through the catch blocks instead.
    boolean done = false;
    try {
      while (!done) {
        int tag = input.a();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            if (!a(h(), input, extensionRegistry,
                tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (com.google.android.m4b.maps.co.l e) {
      throw new RuntimeException(e.a(this));
    } catch (java.io.IOException e) {
      // A plain IOException is first wrapped in a new l carrying its message, so both failure
      // kinds end as a RuntimeException.
      throw new RuntimeException(
          new com.google.android.m4b.maps.co.l(e.getMessage()).a(this));
    } finally {
      // Runs after a normal end and after either rethrow, so j() is called whatever the input
      // held.
      j();
    }
  }

  /**
   * Java serialization writes the object returned here in place of this one, so the stream holds
   * what j$e.a builds.
   */
  protected final Object writeReplace() {
    return j$e.a(this);
  }

  public static Empty getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final void a(com.google.android.m4b.maps.co.f output) {
    j$c$a extensionWriter = c();
    extensionWriter.a(536870912, output);
    a_3.a(output);
  }

  @Override
  public final int a() {
    // A value other than -1 in b is a size already computed and is returned unchanged; otherwise
    // the parts are summed and the total is stored in b for later calls.
    int size = b;
    if (size != -1) {
return size;
}
size = 0;
    size += d();
    size += a_3.d();
    b = size;
    return size;
  }

  public static final class Builder
      extends
      j$b<Empty, Empty.Builder>
      implements
      com.google.android.m4b.maps.co.p {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }

  @Override
  protected final Object a(j$d method,
      Object arg0, Object arg1) {
    boolean shouldInit;
    switch (method) {
      case PARSE_PARTIAL_FROM:
        return new Empty(
            (com.google.android.m4b.maps.co.e) arg0,
            (com.google.android.m4b.maps.co.h) arg1);
      case NEW_INSTANCE:
        return new Empty(k.c, h.a());
      // memoizedIsInitialized is -1 for unknown, 0 for failed and 1 for passed; a pass is answered
      // with DEFAULT_INSTANCE and a failure with null.
      case IS_INITIALIZED: {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
          return DEFAULT_INSTANCE;
        }
        if (isInitialized == 0) {
          return null;
        }
        // The outcome is cached only when arg0 is Boolean true; with false the check reruns on
        // every call.
        shouldInit = ((Boolean) arg0)
            .booleanValue();
        if (!b()) {
          if (shouldInit) {
            memoizedIsInitialized = (byte) 0;
          }
          return null;
        }
        if (shouldInit) {
          memoizedIsInitialized = (byte) 1;
        }
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE:
        return null;
      case NEW_BUILDER:
        return new Builder();
      case MERGE_FROM: {
        if (arg0 == DEFAULT_INSTANCE) {
          return this;
        }
        Empty other = (Empty) arg0;
        a(other);
        a(other.a_3);
        return this;
      }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        // The volatile read skips the lock once a parser exists, and the second read inside the
        // lock stops two threads from each building one.
        com.google.android.m4b.maps.co.s<Empty> parserRef
            = parser;
        if (parserRef == null) {
          synchronized (Empty.class) {
            parserRef = parser;
            if (parserRef == null) {
              parserRef = parser =
                  new c<Empty>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return parserRef;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final long serialVersionUID = 0L;

  static final Empty DEFAULT_INSTANCE = new Empty(k.c, h.a());

  private static volatile
      com.google.android.m4b.maps.co.s<Empty> parser;

  private byte memoizedIsInitialized = -1;
}
