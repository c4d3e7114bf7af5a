/*
 * Turns color model definitions into maps from a key to every ColorModel for that key. One map
 * groups a flat ColorModel list by upper-cased indicator name; the other walks tables, their
 * columns and each column's color model entities, keying by "TABLE.COLUMN". Both fill their lists
 * through addToListInMap, which creates a key's list on first use and appends after that, so no
 * entry is dropped for a repeated key.
 */
package com.ralnoro.sso.fraud.tablemetadata;

import com.ralnoro.sso.fraud.beans.ColorModel;
import com.ralnoro.sso.fraud.beans.hib.ColorModelEntity;
import com.ralnoro.sso.fraud.beans.hib.ColumnMetadataEntity;
import com.ralnoro.sso.fraud.beans.hib.TableMetadataEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ColorModelBuilder {

    /**
     * Keys are upper-cased, so lookups must upper-case the indicator name too; a null list or null
     * indicator name throws NullPointerException.
     */
    public Map<String,List<ColorModel>> buildGlobalColorModelMap(List<ColorModel> globalColorModelList) {
        Map<String,List<ColorModel>> globalColumnColorModelMap = new HashMap<String,List<ColorModel>>();
        for (ColorModel cm : globalColorModelList) {
            //group color models by upper-cased indicator name.
            addToListInMap(globalColumnColorModelMap,cm.getIndicatorName().toUpperCase(),cm);
        }
        return globalColumnColorModelMap;
    }

    /**
     * Appends cm to the list for key, creating a one-element list the first time the key is seen.
     */
    protected void addToListInMap(Map<String,List<ColorModel>> map, String key, ColorModel cm){
        if(!map.containsKey(key)){
            List<ColorModel> newColorModelList = new ArrayList<ColorModel>();
            newColorModelList.add(cm);
            map.put(key,newColorModelList);
        } else {
            List<ColorModel> existingList = map.get(key);
            existingList.add(cm);
        }
    }

    public Map<String,List<ColorModel>> buildColorModelMap(List<TableMetadataEntity> tmList){
        Map<String,List<ColorModel>> colorModelMap = new HashMap<String,List<ColorModel>>();
        Set<ColumnMetadataEntity> cmeList;
        Set<ColorModelEntity> colorModelEntitySet;
        String key;
        for(TableMetadataEntity tme : tmList ){
            cmeList = tme.getColumnMetadata();
            for(ColumnMetadataEntity cme : cmeList){
                colorModelEntitySet = cme.getColorModels();
                for(ColorModelEntity colorModelEntity : colorModelEntitySet){
                    ColorModel cm = new ColorModel();
                    cm.setIndicatorName(cme.getColumnName());
                    cm.setLowerBound(colorModelEntity.getStart());
                    cm.setUpperBound(colorModelEntity.getEnd());
                    cm.setNodeColor(colorModelEntity.getStyle());
                    cm.setType(colorModelEntity.getFormatType());
                    // A bound counts as inclusive only when its exclude flag equals 'N'; any other
                    // flag makes it exclusive, and a null flag throws NullPointerException.
                    cm.setLowerBoundInclusive(colorModelEntity.getStartExclude().equals('N'));
                    cm.setUpperBoundInclusive(colorModelEntity.getEndExclude().equals('N'));
                    // For table "orders" and column "amt" the key is "ORDERS.AMT".
                    key = tme.getTableName().toUpperCase() + '.' + cme.getColumnName().toUpperCase();
                    addToListInMap(colorModelMap, key, cm);
                }
            }
        }
        return colorModelMap;
    }
}
