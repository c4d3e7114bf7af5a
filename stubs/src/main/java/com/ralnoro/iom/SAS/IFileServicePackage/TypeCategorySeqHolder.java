// Stands in for the maker's platform (not served by any registry): holds the kinds of listed files.
package com.ralnoro.iom.SAS.IFileServicePackage;

public final class TypeCategorySeqHolder {

	public TypeCategory[] value;
}
