package com.ralnoro.sso.fcm.omr;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;


public class OmrTable
   implements Serializable
{
   
   /**
    * Holds the getter name, not the field name, matching the getter-name form used for sort
    * properties in this package.
    */
   public static final String SORT_PROPERTY = "getTableName";

   private String tableName;

   private OmrLibrary omrLibrary;

   private Collection omrColumns;


   /**
    * Returns the name of the table.
    */
   public String getTableName()
   {
      return tableName;
   }

   /**
    * Sets the name of the table.
    */
   public void setTableName(String tableName)
   {
      this.tableName = tableName;
   }

   /**
    * Returns a collection of OmrColumns for this OmrTable object.
    */
   public Collection getOmrColumns()
   {
      return omrColumns;
   }

   /**
    * Sets a collection of OmrColumn for this OmrTable object.
    */
   public void setOmrColumns(Collection omrColumns)
   {
      this.omrColumns = omrColumns;
   }

   /**
    * Returns a collection of OmrColumn objects that are children of this OmrTable.
    */
   public Collection getChildren()
   {
      // The same collection as getOmrColumns, not a copy. It is null until columns are set.
      return getOmrColumns();
   }

   /**
    * Intentionally does nothing; the children are the table's columns.
    */
   public void setChildren(Collection children)
   {
   }

   /**
    * Returns the OmrLibrary object this table belongs to.
    */
   public OmrLibrary getOmrLibrary()
   {
      return omrLibrary;
   }

   /**
    * Sets the library for this table
    */
   public void setOmrLibrary(OmrLibrary omrLibrary)
   {
      this.omrLibrary = omrLibrary;
   }


   @Override
   public String toString()
   {
      // Copied only to count, so a table with no columns set prints 0 instead of failing.
      Collection columnCollection = new ArrayList();
      if(omrColumns!=null)
      {
         columnCollection.addAll(omrColumns);
      }
      return "OmrTable [tableName=" + tableName + ", omrLibrary=" + omrLibrary + ", #_of_omrColumns=" + columnCollection.size() + "]";
   }

}
