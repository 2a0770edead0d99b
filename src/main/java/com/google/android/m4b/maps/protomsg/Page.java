/*
 * Defines a message with three fields, a Measurement sub-message, a name string and an items value
 * held in an n, each tracked by one bit of bitField. The parsing constructor fills them from tags
 * 10, 18 and 26 and sets their bits. The writer a(f), the size method a() and the merge branch act
 * only on fields whose bit is set. The Builder changes subMessage and name only through the
 * private setters, and the dispatcher a(j$d, ...) handles construction, the cached initialization
 * check, merging and one lazily built parser.
 */
package com.google.android.m4b.maps.protomsg;

import com.google.android.m4b.maps.co.c;
import com.google.android.m4b.maps.co.h;
import com.google.android.m4b.maps.co.j$b;
import com.google.android.m4b.maps.co.j$c$a;
import com.google.android.m4b.maps.co.j$d;
import com.google.android.m4b.maps.co.j$e;
import com.google.android.m4b.maps.co.k;
import com.google.android.m4b.maps.co.n;
import com.google.android.m4b.maps.measurement.MeasurementProto.Measurement;

import java.io.Serializable;

public final class Page
    extends
    com.google.android.m4b.maps.co.j$c<Page, Page.Builder>
    implements
    com.google.android.m4b.maps.co.p, Serializable {
  // Reads fields until tag 0 or a tag that cannot be kept as an unknown field.
  private Page(com.google.android.m4b.maps.co.e input,
      com.google.android.m4b.maps.co.h extensionRegistry) {
    super();
    // Field initializers run after super() and before this body, so these calls act on the n
    // objects just created.
    subMessage.b();
    name = "";
    items.b();
    boolean done = false;
    try {
      while (!done) {
        int tag = input.a();
        switch (tag) {
          case 0:
            done = true;
            break;
          // The default label sits above cases 10, 18 and 26, but a switch chooses by value, so
          // those tags still reach their own branches.
          default: {
            if (!a(h(), input, extensionRegistry,
                tag)) {
              done = true;
            }
            break;
          }
          // Sets bit 1, the bit that hasSubMessage, the writer and the size method test.
          case 10: {
            subMessage.a(input, extensionRegistry);
            bitField |= 1;
            break;
          }
          // A repeated tag 18 replaces the earlier name, since the assignment overwrites it.
          case 18: {
            String value = input.j();
            bitField |= 2;
            name = value;
            break;
          }
          // A repeated tag 26 calls items.a again on the same n object.
          case 26: {
            items.a(input, extensionRegistry);
            bitField |= 4;
            break;
          }
        }
      }
    } catch (com.google.android.m4b.maps.co.l e) {
      throw new RuntimeException(e.a(this));
    } catch (java.io.IOException e) {
      throw new RuntimeException(
          new com.google.android.m4b.maps.co.l(e.getMessage()).a(this));
    } finally {
      j();
    }
  }

  protected final Object writeReplace() {
    return j$e.a(this);
  }

  /**
   * Nothing in this class clears bit 1; parsing, setSubMessage and merging only set it.
   */
  public boolean hasSubMessage() {
    return (bitField & 0x00000001) == 0x00000001;
  }

  private n subMessage = new n();

  public Measurement getSubMessage() {
    return (Measurement) subMessage.a(Measurement
        .getDefaultInstance());
  }

  /**
   * Null is rejected before subMessage is touched, so a failed call leaves both the field and bit
   * 1 unchanged.
   */
  private void setSubMessage(Measurement value) {
    if (value == null) {
      throw new NullPointerException();
    }
    subMessage.b(value);
    bitField |= 0x00000001;
  }

  /**
   * Assigned before the tag loop, so it keeps that first value when no tag 18 arrives.
   */
  private String name;

  public String getName() {
    return name;
  }

  /**
   * The null check comes before bit 2 is set, so a failed call changes nothing.
   */
  private void setName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000002;
    name = value;
  }

  private n items = new n();

  @Override
  public final void a(com.google.android.m4b.maps.co.f output) {
    j$c$a extensionWriter = c();
    // Fields go out in number order 1, 2, 3, each only when its bit is set.
    if ((bitField & 0x00000001) == 0x00000001) {
      output.a(1, subMessage.d());
    }
    if ((bitField & 0x00000002) == 0x00000002) {
      output.a(2, name);
    }
    if ((bitField & 0x00000004) == 0x00000004) {
      output.a(3, items.d());
    }
    extensionWriter.a(536870912, output);
    a_3.a(output);
  }

  @Override
  public final int a() {
    int size = b;
    if (size != -1) {
return size;
}
size = 0;
    // Tests the same bits as the writer, so every field counted here is one a(f) emits; the total
    // is cached in b as in Empty.
    if ((bitField & 0x00000001) == 0x00000001) {
      size += com.google.android.m4b.maps.co.f
          .a(1, subMessage);
    }
    if ((bitField & 0x00000002) == 0x00000002) {
      size += com.google.android.m4b.maps.co.f
          .b(2, name);
    }
    if ((bitField & 0x00000004) == 0x00000004) {
      size += com.google.android.m4b.maps.co.f
          .a(3, items);
    }
    size += d();
    size += a_3.d();
    b = size;
    return size;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.l();
  }

  public static final class Builder
      extends
      j$b<Page, Page.Builder>
      implements
      com.google.android.m4b.maps.co.p {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * Each setter calls the inherited b() first, then changes the Page held in a_2 and returns
     * this for chaining.
     */
    public Builder setSubMessage(Measurement value) {
      b();
      ((Page) a_2).setSubMessage(value);
      return this;
    }

    public Builder setName(String value) {
      b();
      ((Page) a_2).setName(value);
      return this;
    }

  }

  @Override
  protected final Object a(j$d method,
      Object arg0, Object arg1) {
    boolean shouldInit;
    switch (method) {
      case PARSE_PARTIAL_FROM:
        return new Page(
            (com.google.android.m4b.maps.co.e) arg0,
            (com.google.android.m4b.maps.co.h) arg1);
      case NEW_INSTANCE:
        return new Page(k.c, h.a());
      case IS_INITIALIZED: {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
          return DEFAULT_INSTANCE;
        }
        if (isInitialized == 0) {
          return null;
        }
        shouldInit = ((Boolean) arg0)
            .booleanValue();
        // A present sub-message that fails its own isInitialized fails this one as well; an absent
        // one is not checked.
        if (hasSubMessage()
            && !getSubMessage().isInitialized()) {
          if (shouldInit) {
            memoizedIsInitialized = (byte) 0;
          }
          return null;
        }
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
        Page other = (Page) arg0;
        // For each bit set in other, the same bit is set here; name is overwritten, while
        // subMessage and items pass other's value to their own a method.
        if (other.hasSubMessage()) {
          subMessage.a(other.subMessage);
          bitField |= 0x00000001;
        }
        if (((other.bitField & 0x00000002) == 0x00000002)) {
          bitField |= 0x00000002;
          name = other.name;
        }
        if (((other.bitField & 0x00000004) == 0x00000004)) {
          items.a(other.items);
          bitField |= 0x00000004;
        }
        a(other);
        a(other.a_3);
        return this;
      }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        com.google.android.m4b.maps.co.s<Page> parserRef
            = PARSER;
        if (parserRef == null) {
          synchronized (Page.class) {
            parserRef = PARSER;
            if (parserRef == null) {
              parserRef = PARSER =
                  new c<Page>(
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

  static final Page DEFAULT_INSTANCE = new Page(k.c, h.a());

  private static volatile
      com.google.android.m4b.maps.co.s<Page> PARSER;

  private byte memoizedIsInitialized = -1;
  /**
   * Presence bits: 1 for subMessage, 2 for name, 4 for items.
   */
  private int bitField;
}
