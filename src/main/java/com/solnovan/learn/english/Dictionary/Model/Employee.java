/*
 * Public-field holder of a name, designation, age and salary; the constructor takes salary before
 * age.
 */
package com.solnovan.learn.english.Dictionary.Model;

public class Employee {
    public String Name, Designamtion;
    public int Age, Salary;

    public Employee(String name, int salary, int age, String designamtion) {
        Name = name;
        Salary = salary;
        Age = age;
        Designamtion = designamtion;
    }
}
