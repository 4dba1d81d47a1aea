package com.altemex.learningenglish.data.model.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

/**
 * Dashboard table; the code keeps no columns in it.
 */
@Table(name = "DashboardDatabase")
public class DashboardDatabase extends Model {
}
