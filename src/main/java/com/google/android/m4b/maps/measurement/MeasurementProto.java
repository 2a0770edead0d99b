/*
 * Models a message with two fixed64 fields and a length-delimited field 3 that holds an Empty
 * message, parsed lazily. It tracks which fields are set with bits in bitField0: 0x1 for field 1,
 * 0x2 for field 2 and 0x4 for field 3. Messages come either from the private constructor, which
 * reads tags from a ProtoReader, or from MeasurementBuilder, whose setters modify the builder's
 * instance. Parsing, merging, initialization checks and parser creation all reach the class
 * through dispatch. writeTo and getSerializedSize test the same presence bits in the same field
 * order.
 */
package com.google.android.m4b.maps.measurement;

import com.google.android.m4b.maps.emptymsg.Empty;
import com.google.android.m4b.maps.proto.DefaultParser;
import com.google.android.m4b.maps.proto.ExtensionField;
import com.google.android.m4b.maps.proto.Extensions;
import com.google.android.m4b.maps.proto.InvalidProtoException;
import com.google.android.m4b.maps.proto.LazyField;
import com.google.android.m4b.maps.proto.MessageLike;
import com.google.android.m4b.maps.proto.MessageParser;
import com.google.android.m4b.maps.proto.ProtoConstants;
import com.google.android.m4b.maps.proto.ProtoMessage;
import com.google.android.m4b.maps.proto.ProtoReader;
import com.google.android.m4b.maps.proto.ProtoWriter;
import com.google.android.m4b.maps.proto.WireTypes;

import java.io.IOException;
import java.io.Serializable;

public final class MeasurementProto {

  /**
   * Measurement.
   */
  public static final class Measurement extends ProtoMessage<
      Measurement, MeasurementProto.Measurement.MeasurementBuilder> implements MessageLike, Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * First fixed64 value (field 1).
     */
    private long firstValue = 0L;
    /**
     * A field counts as present only when its bit is set, so a field explicitly set to 0 is still
     * told apart from an unset one.
     */
    private boolean hasFirstValue() {
      return ((bitField0) & (0x00000001)) == (0x00000001);
    }
    /**
     * Sets the presence bit as well as the value, because writeTo and getSerializedSize test the
     * bit, not the value.
     */
    private void setFirstValue(long value) {
      bitField0 |= (0x00000001);
      firstValue = value;
    }

    /**
     * Second fixed64 value (field 2).
     */
    private long secondValue = 0L;
    private boolean hasSecondValue() {
      return ((bitField0) & (0x00000002)) == (0x00000002);
    }
    void setSecondValue(long value) {
      bitField0 |= (0x00000002);
      secondValue = value;
    }

    /**
     * Lazily parsed {@link Empty} message (field 3).
     */
    private LazyField details
        = new LazyField();
    private boolean hasDetails() {
      return ((bitField0) & (0x00000004)) == (0x00000004);
    }

    @Override
    public void writeTo(ProtoWriter output) {
      // Only fields whose presence bit is set are written, then any unknown fields kept from
      // parsing are written after them.
      if (((bitField0) & (0x00000001)) == (0x00000001)) {
        output.writeFixed64(1, firstValue);
      }
      if (((bitField0) & (0x00000002)) == (0x00000002)) {
        output.writeFixed64(2, secondValue);
      }
      if (((bitField0) & (0x00000004)) == (0x00000004)) {
        output.writeBytes(3, details.toBytes());
      }
      unknownFields.writeTo(output);
    }
    @Override
    public int  getSerializedSize() {
      // -1 marks a size not yet computed; any other cached value is returned without walking the
      // fields again.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (((bitField0) & (0x00000001)) == (0x00000001)) {
        size += ProtoWriter.fixed64Size(1, firstValue);
      }
      if (((bitField0) & (0x00000002)) == (0x00000002)) {
        size += ProtoWriter.fixed64Size(2, secondValue);
      }
      if (((bitField0) & (0x00000004)) == (0x00000004)) {
        size += ProtoWriter.lazyFieldSize(3, details);
      }
      size += unknownFields.serializedSize();
      memoizedSize = size;
      return size;
    }
    /**
     * Builder for {@link Measurement}.
     */
    public static final class MeasurementBuilder extends
        ProtoMessage.BaseBuilder<
          Measurement, MeasurementProto.Measurement.MeasurementBuilder>
          implements MessageLike {
      /**
       * A new builder starts from the shared default instance, which has no fields set.
       */
      private MeasurementBuilder() {
        super(Measurement.DEFAULT_INSTANCE);
      }

      public MeasurementProto.Measurement.MeasurementBuilder setFirstValue(long value) {
        // Each setter calls copyOnWrite before changing the wrapped instance, and returns the
        // builder so calls can be chained.
        copyOnWrite();
        ((Measurement) instance).setFirstValue(value);
        return this;
      }

      public MeasurementProto.Measurement.MeasurementBuilder setSecondValue(long value) {
        copyOnWrite();
        ((Measurement) instance).setSecondValue(value);
        return this;
      }
    }

    /**
     * Built by parsing empty input, so no presence bits are set. dispatch uses it as the shared
     * empty message and as the non-null answer meaning "initialized".
     */
    static final Measurement DEFAULT_INSTANCE =
        new Measurement(ProtoConstants.EMPTY_INPUT, Extensions.empty());

    /**
     * Extension of {@link Empty} carrying this message under field number 13258261.
     */
    private static ExtensionField MESSAGE_INFO = ProtoMessage.newExtension(
        Empty.getDefaultInstance(), DEFAULT_INSTANCE, DEFAULT_INSTANCE, null, 13258261,
          WireTypes.FieldKind.MESSAGE, Measurement.class);

    /**
     * The bitfield containing presence bits for fields in this proto.
     */
    private int bitField0;
    /**
     * Memoized value: the result of isInitialized, -1 indicates not instantiated.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Java serialization writes the returned SerialForm in place of this object.
     */
    protected final Object writeReplace() {
      return ProtoMessage.SerialForm.of(this);
    }

    /**
     * Constructor used to parse from the wire.
     */
    private Measurement(ProtoReader input, Extensions extensionRegistry) {
      details.clear();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          // Tags combine field number and wire type as (field << 3) | type. So 9 and 17 are the
          // fixed64 fields 1 and 2, and 26 is the length-delimited field 3.
          switch (tag) {
            // A zero tag stops the loop.
            case 0:
              done = true;
              break;
            default:
              // Unrecognized tags go to parseUnknownField; a false result ends parsing.
              if (!parseUnknownField(tag, input)) {
                done = true;
              }
              break;
            case 9:
              bitField0 |= 0x00000001;
              firstValue = input.readFixed64();
              break;
            case 17:
              bitField0 |= 0x00000002;
              secondValue = input.readFixed64();
              break;
            case 26:
              details.mergeFrom(input, extensionRegistry);
              bitField0 |= (0x00000004);
              break;
          }
        }
      } catch (InvalidProtoException e) {
        // Both failure kinds are rethrown as a RuntimeException wrapping an InvalidProtoException
        // that carries this partly parsed message.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (IOException e) {
        throw new RuntimeException(new InvalidProtoException(e.getMessage()).setUnfinishedMessage(this));
      } finally {
        // Runs on success and on failure, so a message whose parse threw is still made immutable.
        makeFieldsImmutable();
      }
    }

    /**
     * Created on the first GET_PARSER request; volatile so that the double-checked lock below
     * publishes it fully.
     */
    private static volatile MessageParser<Measurement> PARSER;

    @Override
    protected final Object dispatch(ProtoMessage.Operation method, Object arg0, Object arg1) {
      switch (method) {
        case PARSE_PARTIAL_FROM: {
          return new Measurement((ProtoReader) arg0, (Extensions) arg1);
        }
        case NEW_INSTANCE: {
          return new Measurement(ProtoConstants.EMPTY_INPUT, Extensions.empty());
        }
        case IS_INITIALIZED: {
          // Cached result: 1 means initialized, 0 means not, and -1 means not yet checked. A
          // cached answer skips the field checks.
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) {
            return DEFAULT_INSTANCE;
          } else if (isInitialized == 0) {
            return null;
          }

          // arg0 says whether to cache the result.
          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          if (!hasFirstValue()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          // Fields 1 and 2 are both required. For example, a message with only field 1 set returns
          // null here, and with caching on, later calls return null at once. Field 3 is optional,
          // but when present its Empty value must itself be initialized.
          if (!hasSecondValue()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (hasDetails() && !((Empty) details.getValue(Empty.getDefaultInstance())).isInitialized()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (shouldMemoize) {
            memoizedIsInitialized = 1;
          }
          // DEFAULT_INSTANCE serves as a non-null marker meaning true; null means false.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new
              MeasurementProto.Measurement.MeasurementBuilder();
        }
        case MERGE_FROM: {
          // Merging the default instance changes nothing. Otherwise, fields 1 and 2 set in other
          // overwrite this message's values, while details is merged rather than replaced.
          if (arg0 != DEFAULT_INSTANCE) {
            Measurement other = (Measurement) arg0;
            if (other.hasFirstValue()) {
              setFirstValue(other.firstValue);
            }
            if (other.hasSecondValue()) {
              setSecondValue(other.secondValue);
            }
            if (other.hasDetails()) {
              details.merge(other.details);
              bitField0 |= (0x00000004);
            }
            mergeUnknownFields(other.unknownFields);
          }
          return this;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (Measurement.class) {
              if (PARSER == null) {
                PARSER = new DefaultParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Operations without a case above throw.
      throw new UnsupportedOperationException();
    }

    public static Measurement getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static MeasurementProto.Measurement.MeasurementBuilder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
  }
}
