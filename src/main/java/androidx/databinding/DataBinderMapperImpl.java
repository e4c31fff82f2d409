package androidx.databinding;

/**
 * Generated mapper that DataBindingUtil loads by this name: it merges the app module's mapper,
 * which resolves the app's data-binding layouts and variable ids, with the mappers that one lists
 * as its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The only mapper added here, so only the layouts and variable ids it knows resolve.
    addMapper(new mobi.ixtevan.raylibrary.DataBinderMapperImpl());
  }
}
