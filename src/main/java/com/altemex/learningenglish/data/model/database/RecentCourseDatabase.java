package com.altemex.learningenglish.data.model.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

/**
 * Recent course table; the code keeps no columns in it.
 */
@Table(name = "RecentCourseDatabase")
public class RecentCourseDatabase extends Model {
}
