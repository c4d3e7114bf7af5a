// Stands in for the maker's platform (not served by any registry): a logical server.
package com.ralnoro.services.information.metadata;

public interface LogicalServerInterface extends MetadataInterface {
}
