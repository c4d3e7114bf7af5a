// Stands in for the maker's platform (not served by any registry): the kind of a listed file: 0 a directory, 1 a file.
package com.ralnoro.iom.SAS.IFileServicePackage;

public final class TypeCategory {

	public static final TypeCategory TypeCategoryDirectory = new TypeCategory(0);
	public static final TypeCategory TypeCategoryFile = new TypeCategory(1);

	private final int value;

	private TypeCategory(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}
}
