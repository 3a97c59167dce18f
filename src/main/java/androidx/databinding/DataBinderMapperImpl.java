package androidx.databinding;

/** Normally generated: the merged mapper DataBindingUtil instantiates. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.renbera.general.DataBinderMapperImpl());
  }
}
