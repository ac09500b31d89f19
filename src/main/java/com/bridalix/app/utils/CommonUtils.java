/*
 * Static helpers for emptiness tests, reflective copying between beans and maps, list comparison,
 * deep copy and joining. The bean helpers pair getXxx and setXxx methods by stripping the prefix
 * and lowering the first letter, so a property name is the same on both sides. bean2Bean reuses
 * isEmpty to decide which source values to skip, and listToString uses it to short-circuit empty
 * input.
 */
package com.bridalix.app.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CommonUtils {

    /**
     * 判断对象是否为空: 对象为null，字符串为空或为"null"/"NULL"，集合类、Map为empty
     *
     * @return boolean true:为空；false:不为空；
     */
    @SuppressWarnings("rawtypes")
    public static boolean isEmpty(Object obj) {
        if (obj == null)
            return true;
        // Besides null, the strings "", "null" and "NULL" all count as empty.
        if ("".equals(obj))
            return true;
        else if ("null".equals(obj))
            return true;
        else if ("NULL".equals(obj))
            return true;

        // Collections and Maps with no elements are empty; every other type, arrays included, is
        // never empty.
        if (obj instanceof String) {
            if (((String) obj).length() == 0) {
                return true;
            }
        } else if (obj instanceof Collection) {
            if (((Collection) obj).size() == 0) {
                return true;
            }
        } else if (obj instanceof Map) {
            if (((Map) obj).size() == 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * 判断对象是否不为空，与isEmpty相反
     *
     * @return boolean true:不为空；false:为空；
     */
    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    /**
     * 实体对象转成Map
     *
     * @param obj 实体对象
     * @param map map
     */
    public static void bean2Map(Object obj, Map<String, Object> map) {
        // getDeclaredMethods gives only methods declared by the object's own class, so inherited
        // getters are not copied; any exception stops the loop and leaves map partly filled.
        Method[] methods = obj.getClass().getDeclaredMethods();
        try {
            for (Method method : methods) {
                if (method.getName().startsWith("get")) {
                    String field = method.getName();
                    // The name starts with "get", so indexOf returns 0 and this strips the prefix:
                    // getUserName becomes "UserName", then "userName" below. A method named
                    // exactly "get" leaves an empty string and charAt(0) throws.
                    field = field.substring(field.indexOf("get") + 3);
                    field = field.toLowerCase().charAt(0) + field.substring(1);
                    // Getters are called with no arguments, so a get method taking parameters
                    // throws and ends the copy.
                    Object value = method.invoke(obj, new Object[]{});
                    // Values are stored as their toString form, with null stored as "".
                    map.put(field, null == value ? "" : value.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 实体对象复制到另一个实体对象,当源对象属性值为空时不复制到目标对象
     *
     * @param source 实体对象
     * @param target 实体对象
     */
    public static void bean2Bean(Object source, Object target) {
        Method[] getmethods = source.getClass().getDeclaredMethods();
        Method[] setmethods = target.getClass().getDeclaredMethods();
        try {
            for (Method getmethod : getmethods) if (getmethod.getName().startsWith("get")) {
                String fieldget = getmethod.getName();
                fieldget = fieldget.substring(fieldget.indexOf("get") + 3);
                fieldget = fieldget.toLowerCase().charAt(0) + fieldget.substring(1);
                Object value = getmethod.invoke(source, new Object[]{});
                // Values isEmpty rejects, such as null, "null" or an empty list, are skipped so
                // the target keeps its current value.
                if (isEmpty(value)) continue;
                // Every setter is scanned for each getter and receives the value unchanged; a
                // parameter type that doesn't fit makes invoke throw, and the outer catch abandons
                // the rest of the copy.
                for (Method setmethod : setmethods) if (setmethod.getName().startsWith("set")) {
                    String fieldset = setmethod.getName();
                    fieldset = fieldset.substring(fieldset.indexOf("set") + 3);
                    fieldset = fieldset.toLowerCase().charAt(0) + fieldset.substring(1);
                    if (fieldset.equals(fieldget))
                        setmethod.invoke(target, new Object[]{value});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Map转实体对象
     */
    public static void map2Bean(Map<String, Object> map, Object obj) {
        Method[] methods = obj.getClass().getDeclaredMethods();
        for (Method method : methods) {
            // The try sits inside the loop, so one failing setter is reported and the remaining
            // setters still run.
            try {
                if (method.getName().startsWith("set")) {
                    String field = method.getName();
                    field = field.substring(field.indexOf("set") + 3);
                    field = field.toLowerCase().charAt(0) + field.substring(1);
                    // A key missing from map passes null, which invoke rejects for a primitive
                    // parameter.
                    method.invoke(obj, new Object[]{map.get(field)});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断两个List<T>所有元素是否一模一样
     *
     * @param list1 List<T>
     * @param list2 List<T>
     * @return boolean true:一模一样；false:不一模一样;
     */
    public static boolean isSameList(List list1, List list2) {
        // Mutual containment ignores order and duplicate counts: [a, a, b] and [b, a] compare as
        // the same; a null list throws.
        return list1.containsAll(list2) && list2.containsAll(list1);
    }


    /**
     * 集合深复制
     *
     * @param src 源集合
     * @return 目标集合
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopy(List<T> src) {
        // The copy goes through Java serialization, so the list and every element must be
        // Serializable; any failure returns null instead of throwing.
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);

            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            return (List<T>) in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 拼接字符串集合
     *
     * @param list      集合
     * @param separator 分隔符
     * @return 字符串
     */
    public static String listToString(List list, String separator) {
        // A null or empty list gives "".
        if (CommonUtils.isEmpty(list))
            return "";
        // Example: [a, b] with "," builds "a,b," of length 4 and the final substring drops 1 char
        // to give "a,b"; a null separator is appended as "null" and String.valueOf gives length 4,
        // so it is still removed.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i)).append(separator);
        }
        // 去掉末尾多出的分隔符
        return sb.toString().substring(0, sb.toString().length() - String.valueOf(separator).length());
    }

}
