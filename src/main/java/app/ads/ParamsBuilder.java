/*
 * Builder for ParamsMessage that appends built records.
 */
package app.ads;


public final class ParamsBuilder extends MessageBuilder2<ParamsMessage, ParamsBuilder> {
  public ParamsBuilder() {
    super(ParamsMessage.getDefaultInstance());
  }

  public final ParamsBuilder addParams(MessageBuilder2 record) {
    // Once built, the builder takes its own instance through ensureOwnInstance and clears isBuilt
    // before appending.
    if (isBuilt) {
      ensureOwnInstance();
      isBuilt = false;
    } 
    // record.build() is called here, so adding a record also finalizes that record's builder.
    ParamsMessage.addRecord(instance, record.build());
    return this;
  }

  public ParamsBuilder(Marker marker) {
    super(ParamsMessage.getDefaultInstance());
  }
}
