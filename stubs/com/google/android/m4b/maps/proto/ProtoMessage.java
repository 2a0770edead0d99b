// Stand-in for the map SDK's internal proto.ProtoMessage: co j$c (base of generated messages) under readable names.
package com.google.android.m4b.maps.proto;

import java.io.IOException;

public abstract class ProtoMessage<M extends ProtoMessage<M, B>, B extends ProtoMessage.BaseBuilder<M, B>> {
    public enum Operation { PARSE_PARTIAL_FROM, NEW_INSTANCE, IS_INITIALIZED, MAKE_IMMUTABLE, NEW_BUILDER, MERGE_FROM, GET_DEFAULT_INSTANCE, GET_PARSER }
    public static class SerialForm { public static Object of(Object m) { return m; } }
    public static class Unknown extends ProtoWriter { public void writeTo(ProtoWriter o) { o.out.write(out.toByteArray(), 0, out.size()); } public int serializedSize() { return out.size(); } }
    public abstract static class BaseBuilder<M extends ProtoMessage<M, B>, B extends BaseBuilder<M, B>> implements MessageLike {
        protected M instance; private boolean copied;
        protected BaseBuilder(M def) { instance = def; }
        @SuppressWarnings("unchecked") protected void copyOnWrite() {
            if (copied) return;
            M m = (M) instance.dispatch(Operation.NEW_INSTANCE, null, null); m.dispatch(Operation.MERGE_FROM, instance, null); instance = m; copied = true;
        }
        public byte[] toByteArray() { return instance.toByteArray(); }
        public Object parseFrom(byte[] b) { return instance.parseFrom(b); }
    }
    protected Unknown unknownFields = new Unknown();
    protected int memoizedSize = -1;
    public abstract void writeTo(ProtoWriter out);
    public abstract int getSerializedSize();
    protected abstract Object dispatch(Operation op, Object a0, Object a1);
    protected boolean parseUnknownField(int tag, ProtoReader in) throws IOException { return in.keep(tag, unknownFields); }
    protected void makeFieldsImmutable() {}
    protected void mergeUnknownFields(Unknown u) { u.writeTo(unknownFields); }
    @SuppressWarnings("unchecked") protected B createBuilder() { return (B) dispatch(Operation.NEW_BUILDER, null, null); }
    public boolean isInitialized() { return dispatch(Operation.IS_INITIALIZED, Boolean.TRUE, null) != null; }
    public byte[] toByteArray() { ProtoWriter o = new ProtoWriter(); writeTo(o); return o.out.toByteArray(); }
    public Object parseFrom(byte[] b) { return dispatch(Operation.PARSE_PARTIAL_FROM, new ProtoReader(b), Extensions.empty()); }
    /**
     * The message default and the enum map are dropped here; protobuf-lite's generated extension
     * keeps both in its descriptor to parse message and enum values.
     */
    public static ExtensionField newExtension(Object containing, Object def, Object msgDef, Object enumMap, int no, WireTypes.FieldKind kind, Class<?> type) {
        return new ExtensionField(containing, def, no, kind, type);
    }
}
